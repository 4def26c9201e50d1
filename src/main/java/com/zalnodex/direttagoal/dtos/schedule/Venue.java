/*
 * Keeps every JSON key of a venue as an entry of one map. Jackson calls the any-setter once per
 * key while reading. The any-getter writes each entry back as a top-level property, so a round
 * trip keeps the object's shape.
 */
package com.zalnodex.direttagoal.dtos.schedule;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Venue of a match. Nothing reads its keys; Jackson keeps them all in additionalProperties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Venue implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated key keeps only its last value, because HashMap.put replaces it. Entries come out
     * in hash order, not the order they were read.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
