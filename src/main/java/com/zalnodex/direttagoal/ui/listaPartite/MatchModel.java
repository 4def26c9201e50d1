/*
 * Match row of the match list, wrapping one EventStreamElement and reporting neither header nor
 * footer. It is also Comparable, so a list of rows can be sorted by their event time through
 * Utility.SortByEventTime.
 */
package com.zalnodex.direttagoal.ui.listaPartite;

import com.zalnodex.direttagoal.dtos.Other.EventStreamElement;
import com.zalnodex.direttagoal.utility.Utility;

/**
 * Match row of the lists. Neither header nor footer.
 */
public class MatchModel implements PartiteFragment.ListItem, Comparable<MatchModel> {

    private EventStreamElement partita;

    public EventStreamElement getPartita() {
        return partita;
    }

    public void setPartita(EventStreamElement partita) {
        this.partita = partita;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isFooter() {
        return false;
    }

    /**
     * Orders last-goal rows by the time of their "EVENTO" event, newest first like LastGoal.
     */
    @Override
    public int compareTo(MatchModel other) {
        // The arguments are passed in reverse, so a sort follows the opposite of SortByEventTime's
        // own order. A new comparator is built on every call.
        return new Utility.SortByEventTime().compare(other, this);
    }
}
