/*
 * Ties one event to its sport event and status, and orders these records by the event's time.
 */
package com.zalnodex.direttagoal.dtos.Other;

import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.liveresult.SportEventStatus;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;

import java.io.Serializable;

public class LastGoal implements Serializable, Comparable<LastGoal> {

    private SportEvent sportEvent;
    private SportEventStatus sportEventStatus;
    private Event event;

    /**
     * The argument order is reversed, which sorts newest first. For times 10 and 20, sorting gives
     * the record at 20 before the one at 10. A null event on either side throws a
     * NullPointerException.
     */
    @Override
    public int compareTo(LastGoal otherRecord) {
        return otherRecord.getEvent().getTime().compareTo(this.getEvent().getTime());
    }

    public LastGoal(SportEvent sportEvent, SportEventStatus sportEventStatus, Event event) {
        this.sportEvent = sportEvent;
        this.sportEventStatus = sportEventStatus;
        this.event = event;
    }

    /**
     * Leaves all three fields null, and compareTo fails until the event is set.
     */
    public LastGoal() { }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public SportEvent getSportEvent() {
        return sportEvent;
    }

    public void setSportEvent(SportEvent sportEvent) {
        this.sportEvent = sportEvent;
    }

    public SportEventStatus getSportEventStatus() {
        return sportEventStatus;
    }

    public void setSportEventStatus(SportEventStatus sportEventStatus) {
        this.sportEventStatus = sportEventStatus;
    }
}
