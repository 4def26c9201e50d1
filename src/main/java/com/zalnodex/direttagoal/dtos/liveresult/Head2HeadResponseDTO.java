/*
 * Jackson data object for a head-to-head response. last_meetings binds to a single ResultDTO while
 * next_meetings binds to a list of Result from this package, and generated_at and schema are kept
 * as raw strings. Null fields are omitted on output, and fields absent from the JSON stay null.
 * There is no any-setter, so JSON fields beyond these four are not collected here.
 */
package com.zalnodex.direttagoal.dtos.liveresult;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "generated_at",
    "schema",
    "nextMeetings",
    "nextMeetings"
})
public class Head2HeadResponseDTO {

    // Defaults to null, and stays so when the response has no last_meetings.
    @JsonProperty("last_meetings")
    private ResultDTO lastMeetings = null;

    @JsonProperty("next_meetings")
    private List<Result> nextMeetings = null;

    @JsonProperty("generated_at")
    private String generatedAt;
    @JsonProperty("schema")
    private String schema;

    public Head2HeadResponseDTO() {
    }

    // Arguments are stored as given; the nextMeetings list is the caller's instance.
    public Head2HeadResponseDTO(String generatedAt, String schema, ResultDTO lastMeetings, List<Result> nextMeetings) {
        this.generatedAt = generatedAt;
        this.schema = schema;
        this.lastMeetings = lastMeetings;
        this.nextMeetings = nextMeetings;
    }

    @JsonProperty("generated_at")
    public String getGeneratedAt() {
        return generatedAt;
    }

    @JsonProperty("generated_at")
    public void setGeneratedAt(String generatedAt) {
        this.generatedAt = generatedAt;
    }

    @JsonProperty("schema")
    public String getSchema() {
        return schema;
    }

    @JsonProperty("schema")
    public void setSchema(String schema) {
        this.schema = schema;
    }

    public ResultDTO getLastMeetings() {
        return lastMeetings;
    }

    public void setLastMeetings(ResultDTO lastMeetings) {
        this.lastMeetings = lastMeetings;
    }

    public List<Result> getNextMeetings() {
        return nextMeetings;
    }

    public void setNextMeetings(List<Result> nextMeetings) {
        this.nextMeetings = nextMeetings;
    }
}
