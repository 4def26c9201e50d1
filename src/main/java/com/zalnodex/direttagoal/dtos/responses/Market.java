/*
 * Maps one odds market from JSON: its name and the per-bookmaker list. Fields are set by Jackson
 * through their annotations, since there are no setters. Keys the class does not declare are kept
 * in additionalProperties and written back at top level, so serializing again loses none of them.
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
 * An odds market ("3way", "total", "handicap") with the odds of each bookmaker.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "name",
        "books"
})
public class Market {

    @JsonProperty("name")
    private String name;
    // Stays null when the JSON has no "books" key. NON_NULL then omits it on output, so callers
    // must check for null rather than expect an empty list.
    @JsonProperty("books")
    private List<Book> books;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public Market() {
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("books")
    public List<Book> getBooks() {
        return books;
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
