/*
 * Describes a button row of the settings list. AltroFragment.ListItem has four type flags, and
 * among the four models shown exactly one flag is true per class; for this class that is isButton.
 * The fields are set one by one through setters after the default constructor, so any of them may
 * still be null.
 */
package com.zalnodex.direttagoal.ui.altro.adapter;

import com.zalnodex.direttagoal.ui.altro.AltroFragment;

/**
 * Row with a label, a button and an optional image (urlImage may be null).
 */
public class ButtonModel implements AltroFragment.ListItem {

    private String label;
    private String buttonLabel;
    /**
     * A null value is expected here. The row must then show no image rather than load one.
     */
    private String urlImage;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    /**
     * The flags are constants, so an instance's row type never changes after it is made.
     */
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
        return true;
    }

    @Override
    public boolean isOnOff() {
        return false;
    }
}
