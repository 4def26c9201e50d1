/*
 * Immutable row data fixed in the constructor, with no checks, so a null passed in is kept. Both
 * flags are false, which makes it neither a header nor a team row in the player list.
 */
package com.zalnodex.direttagoal.ui.player;

/**
 * Label/value row of the player list with an icon. img is an image URL, a social network name, or
 * empty for no icon.
 */
public class ImageLabelValueRowModel implements PlayerFragment.ListItem {

    private final String label;
    private final String value;
    private final String img;

    public ImageLabelValueRowModel(String label, String value, String img) {
        this.label = label;
        this.value = value;
        this.img = img;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getImg() {
        return img;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isTeam() {
        return false;
    }
}
