/*
 * Groups the data of one team: a list of players, a Formation, a JerseyCamel and a manager stored
 * as one more PlayerCamel. Jackson fills these through annotated fields or, for formation, the
 * annotated setter, and keeps other keys in additionalProperties. When the team is written, the
 * four keys follow @JsonPropertyOrder, null ones are omitted and extra keys come last.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.formers.Formation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A team of the match formations: its players, formation, jersey colours and manager.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "players",
        "formation",
        "jersey",
        "manager"
})
public class CompetitorCamel {

    @JsonProperty("players")
    private List<PlayerCamel> players;
    @JsonProperty("formation")
    private Formation formation;
    @JsonProperty("jersey")
    private JerseyCamel jersey;
    // Same type as the entries of players, so the manager is read with the same code as a player.
    @JsonProperty("manager")
    private PlayerCamel manager;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public CompetitorCamel() {
    }

    @JsonProperty("players")
    public List<PlayerCamel> getPlayers() {
        return players;
    }

    @JsonProperty("formation")
    public Formation getFormation() {
        return formation;
    }

    @JsonProperty("formation")
    public void setFormation(Formation formation) {
        // The only property that can be replaced after parsing; the others have getters only.
        this.formation = formation;
    }

    @JsonProperty("jersey")
    public JerseyCamel getJersey() {
        return jersey;
    }

    @JsonProperty("manager")
    public PlayerCamel getManager() {
        return manager;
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
