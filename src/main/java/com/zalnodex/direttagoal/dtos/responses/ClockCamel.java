/*
 * Carries a single match-time string between Jackson and the rest of the program, keeping unknown
 * keys in a side map that is written back out flat on serialization.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * A null matchTime is dropped from the output, so an unset clock serializes with no matchTime key
 * at all.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"matchTime"})
public class ClockCamel {

    @JsonProperty("matchTime")
    private String matchTime;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    public ClockCamel() {
    }

    public ClockCamel(String matchTime) {
        this.matchTime = matchTime;
    }

    @JsonProperty("matchTime")
    public String getMatchTime() {
        return matchTime;
    }

    @JsonProperty("matchTime")
    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Each unknown key read from JSON is stored here, and a repeated key overwrites the earlier
    // value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
