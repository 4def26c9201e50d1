/*
 * Jackson data object for a match lineup response: the lineups and sport_event_conditions JSON
 * fields bind to typed objects. Any other top-level field is caught by setAdditionalProperty and
 * written back by getAdditionalProperties, so a read-then-write round trip keeps unknown fields.
 * Null fields are left out when serializing.
 */
package com.zalnodex.direttagoal.dtos.formers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.match.SportEventConditions;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("lineups")
public class FormersResponseDTO implements Serializable {

    /**
     * Fixed so Java serialization accepts objects written with this same value.
     */
    private static final long serialVersionUID = -2139496754470917842L;

    @JsonProperty("lineups")
    private Lineup lineups = null;

    public SportEventConditions getSportEventConditions() {
        return sportEventConditions;
    }

    public void setSportEventConditions(SportEventConditions sportEventConditions) {
        this.sportEventConditions = sportEventConditions;
    }

    @JsonProperty("sport_event_conditions")
    private SportEventConditions sportEventConditions = null;

    /**
     * Starts as an empty mutable map because setAdditionalProperty adds to it during parsing.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    /**
     * Replaces the whole map; the replacement must be non-null and mutable if further properties
     * are to be added.
     */
    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public Lineup getLineups() {
        return lineups;
    }

    public void setLineups(Lineup lineups) {
        this.lineups = lineups;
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
