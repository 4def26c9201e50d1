/*
 * Jackson fills event and sportEvent through their annotated fields, since only getters exist, and
 * routes any other key into additionalProperties. On writing, event comes first, then sport_event,
 * then the extra keys; null values are left out.
 */
package com.zalnodex.direttagoal.dtos.livesubscriberesult;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Payload of a live event message: the event and its match. Other keys go into
 * additionalProperties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "event",
        "sport_event"
})
public class Payload {

    @JsonProperty("event")
    private Event event;
    // Parsed as a full SportEvent, so its own unknown keys such as channels end up in that
    // object's extra map, not in this one.
    @JsonProperty("sport_event")
    private SportEvent sportEvent;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("event")
    public Event getEvent() {
        return event;
    }

    @JsonProperty("sport_event")
    public SportEvent getSportEvent() {
        return sportEvent;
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
