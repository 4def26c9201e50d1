/*
 * Holds one period's score as a JSON-mapped bean. Jackson fills the four named camelCase keys
 * through the annotated setters and sends every other key to setAdditionalProperty. On output it
 * writes homeScore, awayScore, type and number in that fixed order, then the stored extra keys at
 * top level. The class-level NON_NULL rule only drops a null type or a null extra value, because
 * the three long fields are primitives and are always written, 0 included.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "homeScore",
    "awayScore",
    "type",
    "number"
})
public class PeriodScoreCamel implements Serializable
{

    // Ignored as a field so the map is not emitted as a nested additionalProperties object; its
    // entries appear instead as sibling keys through the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
	private static final long serialVersionUID = -3719226496773889500L;
	// A JSON null or a missing key for homeScore, awayScore or number leaves the field at 0, so a
	// zero read back does not show whether the key was present.
	@JsonProperty("homeScore")
    private long homeScore;
    @JsonProperty("awayScore")
    private long awayScore;
    @JsonProperty("type")
    private String type;
    @JsonProperty("number")
    private long number;

    /**
     * No args constructor for use in serialization
     * 
     */
    public PeriodScoreCamel() {
    }

    /**
     * 
     * @param homeScore
     * @param awayScore
     * @param number
     * @param type
     */
    public PeriodScoreCamel(long homeScore, long awayScore, String type, long number) {
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.type = type;
        this.number = number;
    }

    /**
     * 
     * @return
     *     The homeScore
     */
    @JsonProperty("homeScore")
    public long getHomeScore() {
        return homeScore;
    }

    /**
     * 
     * @param homeScore
     *     The homeScore
     */
    @JsonProperty("homeScore")
    public void setHomeScore(long homeScore) {
        this.homeScore = homeScore;
    }

    /**
     * 
     * @return
     *     The awayScore
     */
    @JsonProperty("awayScore")
    public long getAwayScore() {
        return awayScore;
    }

    /**
     * 
     * @param awayScore
     *     The awayScore
     */
    @JsonProperty("awayScore")
    public void setAwayScore(long awayScore) {
        this.awayScore = awayScore;
    }

    /**
     * 
     * @return
     *     The type
     */
    @JsonProperty("type")
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The number
     */
    @JsonProperty("number")
    public long getNumber() {
        return number;
    }

    /**
     * 
     * @param number
     *     The number
     */
    @JsonProperty("number")
    public void setNumber(long number) {
        this.number = number;
    }

    // Returns the live map, not a copy, so entries a caller adds here are written on the next
    // serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated unknown key keeps only its last value, since HashMap.put replaces the existing
    // entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("homeScore", homeScore).append("awayScore", awayScore).append("type", type).append("number", number).append("additionalProperties", additionalProperties).toString();
    }

}
