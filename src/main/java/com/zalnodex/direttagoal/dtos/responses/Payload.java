/*
 * Holds a live message payload: a sport event status, an event, and a list bound to the JSON key
 * statistics, with unknown keys kept in a side map. Jackson fills it through the annotated
 * setters. The status type comes from the liveresult package and the list elements are SportEvent
 * from the dailyV4 package, both through imports.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.liveresult.SportEventStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null fields, including an unset statistics list, are left out when writing.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "sport_event_status",
    "event",
    "statistics",
    "sport_event"
})
public class Payload {

    @JsonProperty("sport_event_status")
    private SportEventStatus sportEventStatus;

    @JsonProperty("event")
    private Event event;
    // Bound to the JSON key statistics while the Java names say sportEvent, so search by the key
    // when tracing where this data comes from.
    @JsonProperty("statistics")
    private List<SportEvent> sportEvent;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Payload() {
    }
    // Leaves the statistics list null; set it separately with setSportEvent.
    public Payload(SportEventStatus sportEventStatus, Event event) {
        this.sportEventStatus = sportEventStatus;
        this.event = event;
    }

    @JsonProperty("sport_event_status")
    public SportEventStatus getSportEventStatus() {
        return sportEventStatus;
    }

    @JsonProperty("sport_event_status")
    public void setSportEventStatus(SportEventStatus sportEventStatus) {
        this.sportEventStatus = sportEventStatus;
    }

    @JsonProperty("event")
    public Event getEvent() {
        return event;
    }

    @JsonProperty("statistics")
    public List<SportEvent> getSportEvent() {
        return sportEvent;
    }

    @JsonProperty("statistics")
    public void setSportEvent(List<SportEvent> sportEvent) {
        this.sportEvent = sportEvent;
    }

    @JsonProperty("event")
    public void setEvent(Event event) {
        this.event = event;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Replaces the whole map instead of merging into it. If given null, later
    // setAdditionalProperty calls throw NullPointerException and the any-getter returns null.
    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }
}
