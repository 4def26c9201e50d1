/*
 * Maps a team's jersey colours to and from JSON with Jackson. There are no setters, so the
 * annotated private fields are filled directly. Any key the class does not declare goes into
 * additionalProperties through the any-setter, and the any-getter writes it back out, so a round
 * trip keeps it.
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
 * Jersey of a team: colour of the shirt (base) and of its number.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "base",
        "number"
})
public class JerseyCamel {

    @JsonProperty("base")
    private String base;
    @JsonProperty("number")
    private String number;
    // Ignored as a property, so it is never written as a nested "additionalProperties" object.
    // Only its entries appear, flattened to top-level keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public JerseyCamel() {
    }

    @JsonProperty("base")
    public String getBase() {
        return base;
    }

    @JsonProperty("number")
    public String getNumber() {
        return number;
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
