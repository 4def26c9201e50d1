/*
 * Header row of a tournament group in the match list. isHeader alone is true, unlike
 * MatchFooterModel and MatchModel. It holds only the tournament, which is null until setTournament
 * is called.
 */
package com.zalnodex.direttagoal.ui.listaPartite;

import com.zalnodex.direttagoal.dtos.tournaments.Tournament;

/**
 * Tournament header row of the match list.
 */
public class MatchHeaderModel implements PartiteFragment.ListItem {

    private Tournament tournament;

    public Tournament getTournament() {
        return tournament;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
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
