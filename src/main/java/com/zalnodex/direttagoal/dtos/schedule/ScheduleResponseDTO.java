/*
 * Root object of a schedule response, holding the generated_at and schema strings plus the list of
 * SportEvent items. Jackson maps the known keys, and the any-setter and any-getter pair carries
 * unknown top-level keys through unchanged. The property order annotation makes output begin with
 * generated_at, then schema, then sport_events.
 */
package com.zalnodex.direttagoal.dtos.schedule;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * <p>
 * Classe utilizzata per lo Schedule
 * </p>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "generated_at", "schema", "sport_events" })
public class ScheduleResponseDTO implements Serializable {

	private static final long serialVersionUID = -9177025605298374979L;

	// Starts as null rather than an empty list, so with NON_NULL an object that never had events
	// set writes no sport_events key at all.
	@JsonProperty("sport_events")
	private List<SportEvent> sportEvents = null;
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();
	// Kept as the raw string from the JSON; nothing here parses it as a time.
	@JsonProperty("generated_at")
	private String generatedAt;
	@JsonProperty("schema")
	private String schema;

	/**
	 * No args constructor for use in serialization
	 */
	public ScheduleResponseDTO() {
	}

	// Keeps the caller's list itself, so both sides share later changes to it.
	public ScheduleResponseDTO(String generatedAt, String schema, List<SportEvent> sportEvents) {
		super();
		this.generatedAt = generatedAt;
		this.schema = schema;
		this.sportEvents = sportEvents;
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

	@JsonProperty("sport_events")
	public List<SportEvent> getSportEvents() {
		return sportEvents;
	}

	@JsonProperty("sport_events")
	public void setSportEvents(List<SportEvent> sportEvents) {
		this.sportEvents = sportEvents;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Receives each top-level key Jackson cannot map, so extra fields in a response survive
	// re-serialization.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	@Override
	public String toString() {
		// Includes the event list, so printing a large schedule also prints each SportEvent
		// through its own toString.
		return new ToStringBuilder(this).append("generatedAt", generatedAt).append("schema", schema)
				.append("sportEvents", sportEvents).append("additionalProperties", additionalProperties).toString();
	}

}
