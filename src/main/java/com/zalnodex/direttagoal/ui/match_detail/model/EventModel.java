/*
 * A list item wrapping an Event from the live-subscribe results. Every type flag is a constant
 * false except isHome. isHome is derived from the event's competitor field, so its answer can
 * change when setEvent replaces the event.
 */
package com.zalnodex.direttagoal.ui.match_detail.model;

import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;

public class EventModel implements MatchDetailFragment.ListItem{

    private Event event;

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    @Override
    public boolean isLast5() {
        return false;
    }

    /**
     * The chain of null checks short-circuits, so a missing event, missing additional properties
     * or missing competitor all count as home. Only a non-null competitor other than "home" in any
     * letter case gives false. For example, "HOME" gives true and "away" gives false.
     */
    @Override
    public boolean isHome() {
        return event == null
                || event.getAdditionalProperties() == null
                || event.getAdditionalProperties().getCompetitor() == null
                || event.getAdditionalProperties().getCompetitor().equalsIgnoreCase("home")
                ;
    }

    @Override
    public boolean isFooter() {
        return false;
    }

    @Override
    public boolean isFanFact() {
        return false;
    }

    @Override
    public boolean isQuote1x2() {
        return false;
    }

    @Override
    public boolean isUnderOver() {
        return false;
    }


    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isTracker() {
        return false;
    }

    @Override
    public boolean isField() {
        return false;
    }
    
    @Override
    public boolean isClassifica() {
        return false;
    }


}
