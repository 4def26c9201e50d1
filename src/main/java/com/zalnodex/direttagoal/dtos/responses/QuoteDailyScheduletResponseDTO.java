/*
 * Maps a daily schedule document whose JSON uses snake_case keys such as generated_at and
 * sport_events onto camelCase Java properties through @JsonProperty. It carries a generation
 * stamp, a schema string, one sport and the list of its events. Unknown keys are kept by the
 * any-setter and written back at top level by the any-getter, after generated_at, schema, sport
 * and sport_events in that fixed order. With NON_NULL, any of the four properties that is still
 * null is left out of the output.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.schedule.Sport;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "generated_at",
    "schema",
    "sport",
    "sport_events"
})
public class QuoteDailyScheduletResponseDTO implements Serializable
{

	private static final long serialVersionUID = -1993643386879576004L;

    // Starts as null rather than an empty list, so a schedule with no events set produces no
    // sport_events key at all, and callers iterating getSportEvents must handle null.
    @JsonProperty("sport_events")
    private List<SportEvent> sportEvents = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    // Kept as the raw string from the input; no date parsing happens here, so any format check is
    // left to the reader.
    @JsonProperty("generated_at")
    private String generatedAt;
    @JsonProperty("schema")
    private String schema;
    @JsonProperty("sport")
    private Sport sport;

    public QuoteDailyScheduletResponseDTO() {
	}

	/**
     * 
     * @param generatedAt
     * @param schema
     * @param sportEvents
     * @param sport
     */
    public QuoteDailyScheduletResponseDTO(String generatedAt, String schema, Sport sport, List<SportEvent> sportEvents) {
        this.generatedAt = generatedAt;
        this.schema = schema;
        this.sport = sport;
        this.sportEvents = sportEvents;
    }

    /**
     * 
     * @return
     *     The generatedAt
     */
    @JsonProperty("generated_at")
    public String getGeneratedAt() {
        return generatedAt;
    }

    /**
     * 
     * @param generatedAt
     *     The generated_at
     */
    @JsonProperty("generated_at")
    public void setGeneratedAt(String generatedAt) {
        this.generatedAt = generatedAt;
    }

    /**
     * 
     * @return
     *     The schema
     */
    @JsonProperty("schema")
    public String getSchema() {
        return schema;
    }

    /**
     * 
     * @param schema
     *     The schema
     */
    @JsonProperty("schema")
    public void setSchema(String schema) {
        this.schema = schema;
    }

    /**
     * 
     * @return
     *     The sport
     */
    @JsonProperty("sport")
    public Sport getSport() {
        return sport;
    }

    /**
     * 
     * @param sport
     *     The sport
     */
    @JsonProperty("sport")
    public void setSport(Sport sport) {
        this.sport = sport;
    }

    /**
     * 
     * @return
     *     The sportEvents
     */
    @JsonProperty("sport_events")
    public List<SportEvent> getSportEvents() {
        return sportEvents;
    }

    /**
     * 
     * @param sportEvents
     *     The sport_events
     */
    @JsonProperty("sport_events")
    public void setSportEvents(List<SportEvent> sportEvents) {
        this.sportEvents = sportEvents;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Called only for keys that match none of the four mapped properties; a repeated key
        // overwrites its earlier value.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // Includes the nested sport, every event and the extra keys through their own string
        // forms, so the output for a full day of events can be long.
        return new ToStringBuilder(this).append("generatedAt", generatedAt).append("schema", schema).append("sport", sport).append("sportEvents", sportEvents).append("additionalProperties", additionalProperties).toString();
    }

}
