/*
 * Maps a season between JSON and Java: Jackson fills the six declared keys through their annotated
 * private fields and puts any other key into additionalProperties. When the season is written
 * back, keys come out in the @JsonPropertyOrder order, null ones are dropped, and the extra keys
 * follow. The six-argument constructor chains to the two-argument one, so both paths set id and
 * name the same way.
 */
package com.zalnodex.direttagoal.dtos.dailyV4;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Season of a tournament. Only id and name are read; the dates, year and tournament id are kept
 * so that they are written back.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "start_date",
        "end_date",
        "year",
        "tournament_id"
})
public class Season implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("start_date")
    private String startDate;
    @JsonProperty("end_date")
    private String endDate;
    @JsonProperty("year")
    private String year;
    @JsonProperty("tournament_id")
    private String tournamentId;
    // Starts empty and is filled only by the any-setter; the any-getter hands out this same map,
    // not a copy, so changes a caller makes are written too.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public Season() {
    }

    public Season(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public Season(String id, String name, String startDate, String endDate, String year, String tournamentId) {
        this(id, name);
        this.startDate = startDate;
        this.endDate = endDate;
        this.year = year;
        this.tournamentId = tournamentId;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key replaces the earlier value.
        this.additionalProperties.put(name, value);
    }
}
