/*
 * Serializable holder that groups a sport event, its status, one event, and a map of events keyed
 * by string, so they can travel together. Every field starts null and is filled only through its
 * setter. Java serialization of an instance succeeds only if the objects it references are
 * serializable too.
 */
package com.zalnodex.direttagoal.dtos.Other;

import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.liveresult.SportEventStatus;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;

import java.io.Serializable;
import java.util.HashMap;

public class EventStreamElement implements Serializable {

    private SportEvent sportEvent;
    private SportEventStatus sportEventStatus;
    private Event event;
    private HashMap<String, Event> eventstream;

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * Returns the stored map itself, so edits by the caller change this element.
     */
    public HashMap<String, Event> getEventstream() {
        return eventstream;
    }

    public void setEventstream(HashMap<String, Event> eventstream) {
        this.eventstream = eventstream;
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
