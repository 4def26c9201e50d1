/*
 * Pairs a match's event data with its status object under the camelCase JSON keys sportEvent and
 * sportEventStatus, written in that order, with null members omitted by the NON_NULL rule. Keys
 * other than these two are captured by setAdditionalProperty and re-emitted at top level by
 * getAdditionalProperties, so a read-then-write round trip keeps fields this class does not model.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "sportEvent",
    "sportEventStatus"
})
public class ResultCamel implements Serializable
{

	private static final long serialVersionUID = -7271843112266848253L;
	// Hidden from regular serialization so its entries appear only as sibling keys through the
	// any-getter, not as a nested object.
	@JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonProperty("sportEvent")
    private SportEventFast sportEvent;
    @JsonProperty("sportEventStatus")
    private SportEventStatusCamel sportEventStatus;

    /**
     * No args constructor for use in serialization
     * 
     */
    public ResultCamel() {
    }

    /**
     * 
     * @param sportEvent
     * @param sportEventStatus
     */
    public ResultCamel(SportEventFast sportEvent, SportEventStatusCamel sportEventStatus) {
        // Both references are stored as given; a null argument is accepted and simply drops that
        // key on output.
        this.sportEvent = sportEvent;
        this.sportEventStatus = sportEventStatus;
    }

    /**
     * 
     * @return
     *     The sportEvent
     */
    @JsonProperty("sportEvent")
    public SportEventFast getSportEvent() {
        return sportEvent;
    }

    /**
     * 
     * @param sportEvent
     *     The sportEvent
     */
    @JsonProperty("sportEvent")
    public void setSportEvent(SportEventFast sportEvent) {
        this.sportEvent = sportEvent;
    }

    /**
     * 
     * @return
     *     The sportEventStatus
     */
    @JsonProperty("sportEventStatus")
    public SportEventStatusCamel getSportEventStatus() {
        return sportEventStatus;
    }

    /**
     * 
     * @param sportEventStatus
     *     The sportEventStatus
     */
    @JsonProperty("sportEventStatus")
    public void setSportEventStatus(SportEventStatusCamel sportEventStatus) {
        this.sportEventStatus = sportEventStatus;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A later value for the same unknown key replaces the earlier one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
