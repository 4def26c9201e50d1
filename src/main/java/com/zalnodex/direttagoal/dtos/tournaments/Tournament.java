/*
 * Maps a tournament to and from JSON with Jackson through annotated getters and setters. Each
 * keeps its category, current season and a match count. Keys the class does not declare are kept
 * in additionalProperties and written back at top level. So a tournament saved among the
 * favourites and read again keeps every key it arrived with. Category comes from the liveresult
 * package and Season from dailyV4, and both are nested objects on output.
 */
package com.zalnodex.direttagoal.dtos.tournaments;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.dailyV4.Season;
import com.zalnodex.direttagoal.dtos.liveresult.Category;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A tournament ("sr:tournament:NNN") with its category and current season. Stored as Jackson JSON
 * among the favourites.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "category",
        "season",
        "num_match"
})
public class Tournament implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("category")
    private Category category;
    @JsonProperty("season")
    private Season season;
    // Written as "num_match" because the field itself is annotated. It is an int, so it defaults
    // to 0 and is always written, even when never set.
    @JsonProperty("num_match")
    private int numMatch;
    // A key in this map that matches a declared property name would be written twice on output.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public Tournament() {
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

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

    @JsonProperty("category")
    public Category getCategory() {
        return category;
    }

    @JsonProperty("category")
    public void setCategory(Category category) {
        this.category = category;
    }

    @JsonProperty("season")
    public Season getSeason() {
        return season;
    }

    @JsonProperty("season")
    public void setSeason(Season season) {
        this.season = season;
    }

    // numMatch has a setter but no getter. Code can set the count, but only the JSON output shows
    // it.
    @JsonProperty("num_match")
    public void setNumMatch(int numMatch) {
        this.numMatch = numMatch;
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
