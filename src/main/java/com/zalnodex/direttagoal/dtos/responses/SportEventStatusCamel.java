/*
 * Maps the live state of a match from JSON: the status strings, the two scores, the clock and the
 * period scores. Jackson fills the annotated private fields, as there are no setters. Undeclared
 * keys land in additionalProperties and are written back at top level. status and matchStatus are
 * two separate raw strings, and nothing here maps one to the other. Serializable with a fixed
 * serialVersionUID.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Camel form of SportEventStatus, as the daily list and the match detail send it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "status",
        "matchStatus",
        "homeScore",
        "awayScore",
        "clock",
        "periodScores"
})
public class SportEventStatusCamel implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("status")
    private String status;
    @JsonProperty("matchStatus")
    private String matchStatus;
    // The scores are long primitives, so a missing or null score reads as 0. A match with no score
    // yet cannot be told apart from 0–0 here, and NON_NULL still writes both as 0.
    @JsonProperty("homeScore")
    private long homeScore;
    @JsonProperty("awayScore")
    private long awayScore;
    // clock and periodScores are objects, so they stay null when absent. Unlike the scores, they
    // are then left out of the output.
    @JsonProperty("clock")
    private ClockCamel clock;
    @JsonProperty("periodScores")
    private List<PeriodScoreCamel> periodScores;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public SportEventStatusCamel() {
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("matchStatus")
    public String getMatchStatus() {
        return matchStatus;
    }

    @JsonProperty("homeScore")
    public long getHomeScore() {
        return homeScore;
    }

    @JsonProperty("awayScore")
    public long getAwayScore() {
        return awayScore;
    }

    @JsonProperty("clock")
    public ClockCamel getClock() {
        return clock;
    }

    @JsonProperty("periodScores")
    public List<PeriodScoreCamel> getPeriodScores() {
        return periodScores;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
