/*
 * Holds a mutable label and reports itself always as a header and never as a team. The label stays
 * null until setLabel is called.
 */
package com.zalnodex.direttagoal.ui.player;

/**
 * Section title of the player list (isHeader true). PlayerAdapter shows it with the header layout.
 */
public class HeaderModel implements PlayerFragment.ListItem {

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
    public boolean isTeam() {
        return false;
    }
}
