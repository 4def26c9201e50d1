/*
 * Both flags are false, so this is the plain team row of the favourites list. The competitor
 * arrives through setCompetitor after construction and stays null until then, which is the same
 * value that marks the empty row.
 */
package com.zalnodex.direttagoal.ui.preferiti.adapter;

import com.zalnodex.direttagoal.dtos.liveresult.Competitor;
import com.zalnodex.direttagoal.ui.preferiti.PreferitiFragment;

/**
 * A followed team; a null competitor is the "Nessuna squadra" row.
 */
public class TeamRowModel implements PreferitiFragment.ListItem {

    private Competitor competitor;

    public Competitor getCompetitor() {
        return competitor;
    }

    public void setCompetitor(Competitor competitor) {
        this.competitor = competitor;
    }

    @Override
    public boolean isTournament() {
        return false;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
