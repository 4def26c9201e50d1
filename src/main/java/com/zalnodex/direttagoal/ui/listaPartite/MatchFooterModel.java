/*
 * Footer row of a tournament group in the match list. isFooter alone is true, which sets it apart
 * from MatchHeaderModel and MatchModel. It holds the tournament and the season used when the row
 * is tapped. Both start null and are set separately.
 */
package com.zalnodex.direttagoal.ui.listaPartite;

import com.zalnodex.direttagoal.dtos.dailyV4.Season;
import com.zalnodex.direttagoal.dtos.tournaments.Tournament;

/**
 * Tournament footer row of the match list; a tap opens the standings of its season.
 */
public class MatchFooterModel implements PartiteFragment.ListItem {

    private Tournament tournament;
    /**
     * Kept separate from the tournament's own season, so the footer can point at a season the
     * caller chose.
     */
    private Season season;

    public Tournament getTournament() {
        return tournament;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    public Season getSeason() {
        return season;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isFooter() {
        return true;
    }
}
