/*
 * Implements the match list's ListItem as a header and never a footer. The date string is stored
 * exactly as given, without parsing, and stays null until setGiornata is called.
 */
package com.zalnodex.direttagoal.ui.seasons;

import com.zalnodex.direttagoal.ui.listaPartite.PartiteFragment;

/**
 * Date header of a round; giornata is the date as "yyyy-MM-dd".
 */
public class HeaderModel implements PartiteFragment.ListItem {

    private String giornata;

    public String getGiornata() {
        return giornata;
    }

    public void setGiornata(String giornata) {
        this.giornata = giornata;
    }

    @Override
    public boolean isHeader() {
        return true;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
