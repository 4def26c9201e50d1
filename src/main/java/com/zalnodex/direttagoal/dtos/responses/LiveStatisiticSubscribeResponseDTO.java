/*
 * Wraps a payload and its metadata for a live statistics subscription reply, letting Jackson fill
 * both from JSON and keeping any other top-level keys in a side map. Payload and Metadata here
 * come from the livesubscriberesult package through explicit imports, which take precedence over
 * the Payload class in this package.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.Metadata;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.Payload;

import java.util.HashMap;
import java.util.Map;

/**
 * A null payload or metadata is left out of the written JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "payload",
    "metadata"
})
public class LiveStatisiticSubscribeResponseDTO {

    @JsonProperty("payload")
    private Payload payload;
    @JsonProperty("metadata")
    private Metadata metadata;
    // Unknown keys read from JSON are stored here and written back as top-level keys by the
    // any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public LiveStatisiticSubscribeResponseDTO() {
    }

    // Both parts are stored as given; nulls are allowed and are then left out on write.
    public LiveStatisiticSubscribeResponseDTO(Payload payload, Metadata metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }

    @JsonProperty("payload")
    public Payload getPayload() {
        return payload;
    }

    @JsonProperty("payload")
    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    @JsonProperty("metadata")
    public Metadata getMetadata() {
        return metadata;
    }

    @JsonProperty("metadata")
    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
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
