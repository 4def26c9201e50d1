/*
 * Read-only label and value row whose isKeyValue flag alone is true. Both strings are fixed in the
 * constructor, so updating a value means replacing the whole item.
 */
package com.zalnodex.direttagoal.ui.altro.adapter;

import com.zalnodex.direttagoal.ui.altro.AltroFragment;

/**
 * Row with a label on the left and a value on the right.
 */
public class KeyValueModel implements AltroFragment.ListItem {

    /**
     * Final and set only in the constructor; either may be null if a caller passes null.
     */
    private final String label;
    private final String value;

    public KeyValueModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isKeyValue() {
        return true;
    }

    @Override
    public boolean isButton() {
        return false;
    }

    @Override
    public boolean isOnOff() {
        return false;
    }
}
