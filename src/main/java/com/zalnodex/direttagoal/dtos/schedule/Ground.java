/*
 * Jackson-mapped holder of a single neutral-ground flag from the schedule JSON. Any other keys in
 * that JSON object are kept in a side map, so they survive a read-then-write round trip.
 */
package com.zalnodex.direttagoal.dtos.schedule;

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

/**
 * <p>
 * Classe utilizzata per lo Schedule
 * </p>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "neutral" })
public class Ground implements Serializable {
	private static final long serialVersionUID = -6632266478639877264L;

	// Unknown JSON keys land here through the any-setter and are written back flat beside neutral
	// by the any-getter, not as a nested additionalProperties object.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	// Primitive boolean, so an absent key reads as false, and NON_NULL never omits it on output.
	@JsonProperty("neutral")
	private boolean neutral;

	/**
	 * No args constructor for use in serialization
	 */
	public Ground() {
	}

	public Ground(boolean neutral) {
		super();

		this.neutral = neutral;
	}

	@JsonProperty("neutral")
	public boolean isNeutral() {
		return neutral;
	}

	@JsonProperty("neutral")
	public void setNeutral(boolean neutral) {
		this.neutral = neutral;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	@Override
	public String toString() {
		// Includes the extra keys so that printed objects also show data the mapped field does not
		// cover.
		return new ToStringBuilder(this).append("neutral", neutral).append("additionalProperties", additionalProperties)
				.toString();
	}

}
