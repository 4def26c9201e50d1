/*
 * Jackson fills name and outcomes through their annotated fields and keeps any other bookmaker key
 * in additionalProperties. When written back, name precedes outcomes, extra keys follow, and nulls
 * are dropped. No setters exist, so after parsing only the extra map can change.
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
 * A bookmaker with its odds for one market.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "name",
        "outcomes"
})
public class Book {

    @JsonProperty("name")
    private String name;
    @JsonProperty("outcomes")
    private List<Outcome> outcomes;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public Book() {
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("outcomes")
    public List<Outcome> getOutcomes() {
        // Returns the parsed list itself, or null when the outcomes key was absent.
        return outcomes;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key repeated in the input keeps its last value.
        this.additionalProperties.put(name, value);
    }
}
