/*
 * Holds the extras that Event's EventCamel constructor gathers: the competitor string and a Player
 * copy of each listed player, with players left null when the source has none.
 */
package com.zalnodex.direttagoal.dtos.livesubscriberesult;

import com.zalnodex.direttagoal.dtos.responses.Player;

import java.util.List;

public class EventAdditionalProperties {
    private String competitor;
    private List<Player> players;

    public String getCompetitor() {
        return competitor;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setCompetitor(String competitor) {
        this.competitor = competitor;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }
}
