/*
 * Holds the state of one match and can be built three ways: by a deserializer, by the five-value
 * constructor, or converted from the camel form SportEventStatusCamel. The conversion copies
 * status, match status and scores, wraps the camel clock in a new Clock and turns each
 * PeriodScoreCamel into a PeriodScore in the same order. When Jackson writes it, keys follow
 * @JsonPropertyOrder and null ones are dropped, while both scores are primitives and always
 * appear. Unknown keys read by Jackson land in additionalProperties.
 */
package com.zalnodex.direttagoal.dtos.liveresult;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.responses.PeriodScoreCamel;
import com.zalnodex.direttagoal.dtos.responses.SportEventStatusCamel;
import com.zalnodex.direttagoal.dtos.schedule.PeriodScore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State of a match: status ("not_started", "live", "closed"...), match status ("1st_half",
 * "ended"...), score, clock and the score of each period. Gson (sockets, Firebase maps) reads the
 * field names, Jackson the snake_case names.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "status",
        "match_status",
        "home_score",
        "away_score",
        "clock",
        "period_scores"
})
public class SportEventStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("status")
    private String status;
    @JsonProperty("match_status")
    private String matchStatus;
    // long, so a missing score reads as 0 and cannot be told apart from a real score of 0.
    @JsonProperty("home_score")
    private long homeScore;
    @JsonProperty("away_score")
    private long awayScore;
    @JsonProperty("clock")
    private Clock clock;
    @JsonProperty("period_scores")
    private List<PeriodScore> periodScores;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public SportEventStatus() {
    }

    // Leaves periodScores null; only the camel constructor builds that list.
    public SportEventStatus(String status, String matchStatus, long homeScore, long awayScore, Clock clock) {
        this.status = status;
        this.matchStatus = matchStatus;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.clock = clock;
    }

    // Builds the plain form from the camel one. A null camel leaves every field at its default.
    public SportEventStatus(SportEventStatusCamel camel) {
        if (camel == null) return;
        this.status = camel.getStatus();
        this.matchStatus = camel.getMatchStatus();
        this.homeScore = camel.getHomeScore();
        this.awayScore = camel.getAwayScore();
        // Runs for every non-null camel, whatever camel.getClock() returns, so clock is never left
        // null on this path.
        this.clock = new Clock(camel.getClock());
        // A null list leaves periodScores null and an empty one gives an empty list; with two
        // camel period scores the result holds two PeriodScore objects in the same order.
        if (camel.getPeriodScores() != null) {
            this.periodScores = new ArrayList<>();
            for (PeriodScoreCamel p : camel.getPeriodScores())
                this.periodScores.add(new PeriodScore(p));
        }
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("match_status")
    public String getMatchStatus() {
        return matchStatus;
    }

    @JsonProperty("home_score")
    public long getHomeScore() {
        return homeScore;
    }

    @JsonProperty("away_score")
    public long getAwayScore() {
        return awayScore;
    }

    @JsonProperty("clock")
    public Clock getClock() {
        return clock;
    }

    @JsonProperty("period_scores")
    public List<PeriodScore> getPeriodScores() {
        // Returns the stored list itself, not a copy.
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
