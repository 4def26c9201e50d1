/*
 * Holds a mutable title and is flagged as a header and never as a tournament. The title stays null
 * until setTitle is called.
 */
package com.zalnodex.direttagoal.ui.preferiti.adapter;

import com.zalnodex.direttagoal.ui.preferiti.PreferitiFragment;

/**
 * Section title of the favourites list.
 */
public class PreferitiHeaderModel implements PreferitiFragment.ListItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isTournament() {
        return false;
    }

    @Override
    public boolean isHeader() {
        return true;
    }
}
