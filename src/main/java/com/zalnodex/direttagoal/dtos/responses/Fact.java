/*
 * Represents one statement of a fact, bound by Jackson to a JSON object with a statement key, with
 * any further keys kept in a side map. The with-methods change this same instance and return it,
 * so calls can be chained while building one.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "statement"
})
public class Fact {

    @JsonProperty("statement")
    private String statement;
    // Holds keys other than statement. JsonIgnore stops it being written as a nested field, since
    // the any-getter spreads its entries at top level.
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

    @JsonProperty("statement")
    public String getStatement() {
        return statement;
    }

    @JsonProperty("statement")
    public void setStatement(String statement) {
        this.statement = statement;
    }

    // Changes this instance rather than making a copy, then returns it for chaining.
    public Fact withStatement(String statement) {
        this.statement = statement;
        return this;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Same effect as the any-setter, but returns this so it can be chained after withStatement.
    public Fact withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

    // Prints, for example, Fact{statement='Goal', additionalProperties={}}; a null statement
    // prints as 'null' inside the quotes.
    @Override
    public String toString() {
        return "Fact{" +
                "statement='" + statement + '\'' +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
