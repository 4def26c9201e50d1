/*
 * Maps a formation player to and from JSON. Jackson sets id and name through their setters and
 * jerseyNumber and order straight into their fields, which have no setters. Because those two are
 * int, a missing key leaves 0. NON_NULL never drops a primitive, so 0 is still written on output.
 * Undeclared keys are kept in additionalProperties.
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
 * A player of the formations. order: 1 goalkeeper, 2 to 11 starters in formation order, 0 bench. A
 * jersey number of 0 is unknown.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "jerseyNumber",
        "order"
})
public class PlayerCamel {

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    // As an int, a JSON null or a missing key both give 0, the same value the class comment gives
    // for an unknown number.
    @JsonProperty("jerseyNumber")
    private int jerseyNumber;
    @JsonProperty("order")
    private int order;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public PlayerCamel() {
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    // Only id and name can be changed from code. jerseyNumber and order are set once, by Jackson,
    // from the JSON.
    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("jerseyNumber")
    public int getJerseyNumber() {
        return jerseyNumber;
    }

    @JsonProperty("order")
    public int getOrder() {
        return order;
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
