/*
 * Section-title row; of the four ListItem flags only isHeader returns true. The label starts null
 * until setLabel is called.
 */
package com.zalnodex.direttagoal.ui.altro.adapter;

import com.zalnodex.direttagoal.ui.altro.AltroFragment;

/**
 * Section title of the settings list.
 */
public class HeaderModel implements AltroFragment.ListItem {

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean isHeader() {
        return true;
    }

    @Override
    public boolean isKeyValue() {
        return false;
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
