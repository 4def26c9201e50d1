/*
 * Exposes img read-only; with no setter, a deserializer must fill the field directly.
 */
package com.zalnodex.direttagoal.dtos.Other;

/**
 * Flag of a category: img is the file name under the flags folder of the site.
 */
public class FlagDirettagoal {

    private String img;

    public String getImg() {
        return img;
    }
}
