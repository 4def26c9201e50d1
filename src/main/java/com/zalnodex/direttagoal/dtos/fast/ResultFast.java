/*
 * Holds one match in the fast model: its sport event, its live status and a stream of card events
 * keyed by minute string, which TournamentFast.fromPartiteCamelToPartite fills when converting
 * from the camel-case response.
 */
package com.zalnodex.direttagoal.dtos.fast;

import com.zalnodex.direttagoal.dtos.liveresult.SportEventStatus;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;
import com.zalnodex.direttagoal.dtos.responses.SportEventFast;

import java.util.HashMap;

public class ResultFast {
    private SportEventFast sportEvent;

    public HashMap<String, Event> getEventstream() {
        return eventstream;
    }

    public void setEventstream(HashMap<String, Event> eventstream) {
        this.eventstream = eventstream;
    }

    /**
     * Keyed by the minute string of each card; the two-argument constructor leaves this null, so
     * callers must set it before reading it.
     */
    private HashMap<String, Event> eventstream;

    public SportEventStatus getSportEventStatus() {
        return sportEventStatus;
    }

    public void setSportEventStatus(SportEventStatus sportEventStatus) {
        this.sportEventStatus = sportEventStatus;
    }

    private SportEventStatus sportEventStatus;

    public ResultFast(){}

    public ResultFast(SportEventFast sportEvent, SportEventStatus sportEventStatus){
        this.sportEvent = sportEvent;
        this.sportEventStatus = sportEventStatus;
    }

    public SportEventFast getSportEvent() {
        return sportEvent;
    }

    public void setSportEvent(SportEventFast sportEvent) {
        this.sportEvent = sportEvent;
    }
}
