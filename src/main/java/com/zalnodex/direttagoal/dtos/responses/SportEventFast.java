/*
 * Maps a match summary from JSON. Jackson sets the annotated private fields directly, and
 * undeclared keys land in additionalProperties. scheduled and startTime are kept as raw strings,
 * so any parsing or time-zone handling is left to the caller. Serializable with a fixed
 * serialVersionUID, so an instance can be passed as a whole. It cannot be changed after Jackson
 * fills it, as there are no setters.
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
 * A match of the daily list and of the last and next matches: id, scheduled and start time (ISO
 * date-time) and the two teams, home first.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "scheduled",
        "startTime",
        "competitors"
})
public class SportEventFast implements Serializable {

    private static final long serialVersionUID = 1L;

    // Each of these is null when its key is absent, and NON_NULL then drops it on output.
    // competitors in particular may be null, not empty.
    @JsonProperty("id")
    private String id;
    @JsonProperty("scheduled")
    private String scheduled;
    @JsonProperty("startTime")
    private String startTime;
    @JsonProperty("competitors")
    private List<CompetitorFast> competitors;
    // Created eagerly, so getAdditionalProperties never returns null. The map is returned as is,
    // so a caller that changes it changes what is serialized.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public SportEventFast() {
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("scheduled")
    public String getScheduled() {
        return scheduled;
    }

    @JsonProperty("startTime")
    public String getStartTime() {
        return startTime;
    }

    @JsonProperty("competitors")
    public List<CompetitorFast> getCompetitors() {
        return competitors;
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
