/*
 * Maps a JSON object with one "statement" property to Java through Jackson, and keeps any other
 * JSON properties in a side map so they are written back when the object is serialized again. The
 * annotated getter and setter carry the named property. The any-setter and any-getter pair carries
 * every other key. The with* methods set the same state as the setters but return this, so calls
 * can be chained.
 */
package com.zalnodex.direttagoal.dtos;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL leaves "statement" out of the output while it is null, as after the no-args
 * constructor.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"statement"})
public class Fact
{

    @JsonProperty("statement")
    private String statement;
    // Excluded as a named property and filled only through the any-setter. Keys repeated in input
    // overwrite earlier values.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public Fact() {
    }

    public Fact(String statement) {
        this.statement = statement;
    }

    /**
     * 
     * @return
     *     The statement
     */
    @JsonProperty("statement")
    public String getStatement() {
        return statement;
    }

    /**
     * 
     * @param statement
     *     The statement
     */
    @JsonProperty("statement")
    public void setStatement(String statement) {
        this.statement = statement;
    }

    public Fact withStatement(String statement) {
        this.statement = statement;
        return this;
    }

    // Returns the live map, so changes made by a caller show up in later serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public Fact withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
