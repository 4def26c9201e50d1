/*
 * Group header of the team list; isHeader returns true, so the list can tell it from a
 * CompetitorRowModel. The label stays null until setLabel runs.
 */
package com.zalnodex.direttagoal.ui.altro.listaSquadreSerieABC.adapter;

import com.zalnodex.direttagoal.ui.altro.listaSquadreSerieABC.ListaSquadreSerieABCFragment;

/**
 * Group header of the team list (league name).
 */
public class CompetitorHeaderModel implements ListaSquadreSerieABCFragment.ListItem {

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
}
