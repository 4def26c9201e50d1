/*
 * Flagged as a tournament and never as a header. The tournament arrives through setTournament
 * after construction and stays null until then, which is the same null that marks the empty row.
 */
package com.zalnodex.direttagoal.ui.preferiti.adapter;

import com.zalnodex.direttagoal.dtos.tournaments.Tournament;
import com.zalnodex.direttagoal.ui.preferiti.PreferitiFragment;

/**
 * A followed tournament; a null tournament is the "Nessun torneo" row.
 */
public class TournamentRowModel implements PreferitiFragment.ListItem {

    private Tournament tournament;

    public Tournament getTournament() {
        return tournament;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    @Override
    public boolean isTournament() {
        return true;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
