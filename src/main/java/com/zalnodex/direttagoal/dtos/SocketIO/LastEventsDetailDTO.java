/*
 * Holds home-side and away-side events, each in a map keyed by string. The setters store the given
 * maps and the getters return them as they are.
 */
package com.zalnodex.direttagoal.dtos.SocketIO;

import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;

import java.util.HashMap;

public class LastEventsDetailDTO {

    private HashMap<String, Event> away;
    private HashMap<String, Event> home;

    public HashMap<String, Event> getAway() {
        return away;
    }

    public void setAway(HashMap<String, Event> away) {
        this.away = away;
    }

    public HashMap<String, Event> getHome() {
        return home;
    }

    public void setHome(HashMap<String, Event> home) {
        this.home = home;
    }

    /**
     * Prints both maps through HashMap's own toString, so a map that was never set shows as null.
     */
    @Override
    public String toString() {
        return "LastEventsDetailDTO{" +
                "away=" + away +
                ", home=" + home +
                '}';
    }
}
