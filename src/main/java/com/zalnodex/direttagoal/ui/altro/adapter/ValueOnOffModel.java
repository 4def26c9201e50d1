/*
 * Read-only label and switch row whose isOnOff flag alone is true. The switch state is fixed at
 * construction, so toggling it means building a new instance.
 */
package com.zalnodex.direttagoal.ui.altro.adapter;

import com.zalnodex.direttagoal.ui.altro.AltroFragment;

/**
 * Row with a label and a switch showing value.
 */
public class ValueOnOffModel implements AltroFragment.ListItem {

    private final String label;
    private final boolean value;

    public ValueOnOffModel(String label, boolean value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Reports the state given to the constructor; it is not updated when the user flips the
     * switch.
     */
    public boolean isValue() {
        return value;
    }

    @Override
    public boolean isHeader() {
        return false;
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
        return true;
    }
}
