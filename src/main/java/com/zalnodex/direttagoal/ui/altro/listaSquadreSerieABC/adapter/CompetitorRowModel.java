/*
 * Team row of the list; isHeader returns false, which sets it apart from CompetitorHeaderModel. It
 * holds the Competitor it shows, which stays null until setCompetitor is called.
 */
package com.zalnodex.direttagoal.ui.altro.listaSquadreSerieABC.adapter;

import com.zalnodex.direttagoal.dtos.liveresult.Competitor;
import com.zalnodex.direttagoal.ui.altro.listaSquadreSerieABC.ListaSquadreSerieABCFragment;

/**
 * One team of the list.
 */
public class CompetitorRowModel implements ListaSquadreSerieABCFragment.ListItem {

    private Competitor competitor;

    public Competitor getCompetitor() {
        return competitor;
    }

    public void setCompetitor(Competitor competitor) {
        this.competitor = competitor;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
