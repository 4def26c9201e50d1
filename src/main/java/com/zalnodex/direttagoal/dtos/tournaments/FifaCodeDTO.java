/*
 * Read-only pair of code and flag. Nothing in this class sets the fields, so they stay null unless
 * a parser writes them directly.
 */
package com.zalnodex.direttagoal.dtos.tournaments;

/**
 * One entry of assets/codici_fifa.json: a three-letter FIFA code and the URL of its flag.
 */
public class FifaCodeDTO {

    private String code;
    private String flag;

    public String getCode() {
        return code;
    }

    public String getFlag() {
        return flag;
    }
}
