/*
 * Jackson data object holding the pitch and weather-condition strings. Any other JSON properties
 * are kept in a map that the any-setter fills and the any-getter writes back as top-level
 * properties.
 */
package com.zalnodex.direttagoal.dtos.match;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Null pitch or weather_conditions values are left out when writing JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "pitch",
        "weather_conditions"
})
public class WeatherInfo {

    // Starts as an empty map and is never replaced, so setAdditionalProperty can always put into
    // it; the annotation keeps the map itself from appearing as a property.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonProperty("pitch")
    private String pitch;
    @JsonProperty("weather_conditions")
    private String weatherConditions;

    /**
     * No args constructor for use in serialization
     *
     */
    public WeatherInfo() {
    }

    /**
     *
     * @param weatherConditions
     * @param pitch
     */
    public WeatherInfo(String pitch, String weatherConditions) {
        // Argument order is pitch first, then weather conditions; swapping the two strings still
        // compiles without error.
        this.pitch = pitch;
        this.weatherConditions = weatherConditions;
    }

    /**
     *
     * @return
     * The pitch
     */
    @JsonProperty("pitch")
    public String getPitch() {
        return pitch;
    }

    /**
     *
     * @param pitch
     * The pitch
     */
    @JsonProperty("pitch")
    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    /**
     *
     * @return
     * The weatherConditions
     */
    @JsonProperty("weather_conditions")
    public String getWeatherConditions() {
        return weatherConditions;
    }

    /**
     *
     * @param weatherConditions
     * The weather_conditions
     */
    @JsonProperty("weather_conditions")
    public void setWeatherConditions(String weatherConditions) {
        this.weatherConditions = weatherConditions;
    }

    // Returns the live map, so changes made by the caller appear in later output.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A name seen twice keeps only the last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("pitch", pitch).append("weatherConditions", weatherConditions).append("additionalProperties", additionalProperties).toString();
    }

}
