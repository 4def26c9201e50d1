/*
 * Jackson data object holding two lists of matches, last_meetings and next_meetings, each a list
 * of Result from this package. It has no any-setter, so additionalProperties is only filled
 * through its setter; being ignored, it is neither read from nor written to JSON. Null lists are
 * omitted when serializing.
 */
package com.zalnodex.direttagoal.dtos.lastmatch;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "generated_at",
        "schema",
        "team",
        "results"
})
public class LastAndNextMatchResponseDTO implements Serializable {

    private static final long serialVersionUID = -2934471800090324145L;

    // Null until Jackson sets it, and stays null if the field is absent from the JSON.
    @JsonProperty("last_meetings")
    private List<Result> lastMeetings = null;
    @JsonProperty("next_meetings")
    private List<Result> nextMeetings = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The lastMeetings
     */
    public List<Result> getLastMeetings() {
        return lastMeetings;
    }

    /**
     * @param lastMeetings The last_meetings
     */
    public void setLastMeetings(List<Result> lastMeetings) {
        this.lastMeetings = lastMeetings;
    }

    /**
     * @return The nextmeetings
     */
    public List<Result> getNextMeetings() {
        return nextMeetings;
    }

    /**
     * @param nextmeetings The next_meetings
     */
    public void setNextMeetings(List<Result> nextmeetings) {
        this.nextMeetings = nextmeetings;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    // Static, so Jackson does not treat it as a property of the object.
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
