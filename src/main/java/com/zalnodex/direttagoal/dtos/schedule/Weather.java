/*
 * Jackson-mapped pair of condition descriptions for a scheduled event, one for the pitch and one
 * overall. Any other keys are collected in a side map and written back flat.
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
@JsonPropertyOrder({ "pitch_conditions", "overall_conditions" })
public class Weather implements Serializable {

	private static final long serialVersionUID = 3238270004290535838L;

	// Excluded from normal mapping by JsonIgnore and filled only by the any-setter, so its entries
	// appear as top-level keys rather than under an additionalProperties key.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	// Both conditions are free-form strings passed through as received; nothing here checks them
	// against a set of values. When null, NON_NULL leaves the key out of the output.
	@JsonProperty("pitch_conditions")
	private String pitchConditions;

	@JsonProperty("overall_conditions")
	private String overallConditions;

	/**
	 * No args constructor for use in serialization
	 */
	public Weather() {
	}

	public Weather(String pitchConditions, String overallConditions) {
		super();
		this.pitchConditions = pitchConditions;
		this.overallConditions = overallConditions;
	}

	@JsonProperty("pitch_conditions")
	public String getPitchConditions() {
		return pitchConditions;
	}

	@JsonProperty("pitch_conditions")
	public void setPitchConditions(String pitchConditions) {
		this.pitchConditions = pitchConditions;
	}

	@JsonProperty("overall_conditions")
	public String getOverallConditions() {
		return overallConditions;
	}

	@JsonProperty("overall_conditions")
	public void setOverallConditions(String overallConditions) {
		this.overallConditions = overallConditions;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Later calls with the same name overwrite the earlier value, because the map keeps one entry
	// per key.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	@Override
	public String toString() {
		// Lists both conditions and the extra keys, so values the mapped fields miss are still
		// visible in logs.
		return new ToStringBuilder(this).append("pitchConditions", pitchConditions)
				.append("overallConditions", overallConditions).append("additionalProperties", additionalProperties)
				.toString();
	}

}
