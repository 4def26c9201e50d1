/*
 * Maps a country both ways with Jackson under id, name and country_code, and can also be built
 * from a CategoryCamel, whose key is countryCode instead. Undeclared keys go into
 * additionalProperties and are written back as top-level keys after the declared three; null
 * values are dropped.
 */
package com.zalnodex.direttagoal.dtos.liveresult;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.responses.CategoryCamel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Country of a tournament: name (e.g. "Italy") and three-letter FIFA code (e.g. "ITA").
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "country_code"
})
public class Category implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("country_code")
    private String countryCode;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public Category() {
    }

    // Sets all three properties at once; no setters exist, so this and the camel constructor are
    // the only ways besides Jackson to fill them.
    public Category(String id, String name, String countryCode) {
        this.id = id;
        this.name = name;
        this.countryCode = countryCode;
    }

    // A null camel leaves every field null.
    public Category(CategoryCamel categoryCamel) {
        if (categoryCamel == null) return;
        // Copies only the three named values; the camel's own additionalProperties are not carried
        // over, so this object's map starts empty.
        this.id = categoryCamel.getId();
        this.name = categoryCamel.getName();
        this.countryCode = categoryCamel.getCountryCode();
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("country_code")
    public String getCountryCode() {
        return countryCode;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key seen twice keeps the last value.
        this.additionalProperties.put(name, value);
    }
}
