/*
 * Maps one match event under camelCase keys, filled by Jackson through the annotated private
 * fields because only getters exist, with unknown keys kept in additionalProperties. The scores,
 * injury time, match time, period and id are long primitives: a missing key leaves 0, and NON_NULL
 * never drops them on write, so such an event is written with zeros. Strings and the players list
 * are omitted when null. Keys come out in the @JsonPropertyOrder order, extra keys last.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Camel form of a match event, as the match detail sends it. competitor is "home" or "away".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "type",
        "homeScore",
        "awayScore",
        "disabled",
        "injuryTimeAnnounced",
        "matchClock",
        "matchTime",
        "period",
        "periodName",
        "competitor",
        "players"
})
public class EventCamel {

    @JsonProperty("id")
    private long id;
    @JsonProperty("type")
    private String type;
    @JsonProperty("homeScore")
    private long homeScore;
    @JsonProperty("awayScore")
    private long awayScore;
    // Primitive too, so an event without the key reads as not disabled.
    @JsonProperty("disabled")
    private boolean disabled;
    @JsonProperty("injuryTimeAnnounced")
    private long injuryTimeAnnounced;
    // Kept as the raw text sent; nothing here parses it, unlike matchTime, which arrives as a
    // number.
    @JsonProperty("matchClock")
    private String matchClock;
    @JsonProperty("matchTime")
    private long matchTime;
    @JsonProperty("period")
    private long period;
    @JsonProperty("periodName")
    private String periodName;
    // No check is made on the value; whatever text arrives is kept.
    @JsonProperty("competitor")
    private String competitor;
    // Null when the key is absent, so callers must check before iterating.
    @JsonProperty("players")
    private List<PlayerFastCamel> players;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public EventCamel() {
    }

    @JsonProperty("id")
    public long getId() {
        return id;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("homeScore")
    public long getHomeScore() {
        return homeScore;
    }

    @JsonProperty("awayScore")
    public long getAwayScore() {
        return awayScore;
    }

    @JsonProperty("disabled")
    public boolean isDisabled() {
        return disabled;
    }

    @JsonProperty("injuryTimeAnnounced")
    public long getInjuryTimeAnnounced() {
        return injuryTimeAnnounced;
    }

    @JsonProperty("matchClock")
    public String getMatchClock() {
        return matchClock;
    }

    @JsonProperty("matchTime")
    public long getMatchTime() {
        return matchTime;
    }

    @JsonProperty("period")
    public long getPeriod() {
        return period;
    }

    @JsonProperty("periodName")
    public String getPeriodName() {
        return periodName;
    }

    @JsonProperty("competitor")
    public String getCompetitor() {
        return competitor;
    }

    @JsonProperty("players")
    public List<PlayerFastCamel> getPlayers() {
        // Returns the stored list, not a copy.
        return players;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key seen twice keeps its last value.
        this.additionalProperties.put(name, value);
    }
}
