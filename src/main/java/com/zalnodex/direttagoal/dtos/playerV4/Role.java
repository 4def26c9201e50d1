/*
 * Holds one spell of a player at a team as read-only values. Both dates stay strings, so callers
 * parse them; jersey_number and active fall back to 0 and false when their keys are missing.
 */
package com.zalnodex.direttagoal.dtos.playerV4;

import com.zalnodex.direttagoal.dtos.liveresult.Competitor;

/**
 * A team the player played for. Gson reads the snake_case field names; dates are
 * "yyyy-MM-dd HH:mm:ss".
 */
public class Role {

    private String type;
    private boolean active;
    private String start_date;
    private String end_date;
    private long jersey_number;
    private Competitor competitor;

    public String getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public long getJersey_number() {
        return jersey_number;
    }

    public Competitor getCompetitor() {
        return competitor;
    }
}
