/*
 * Snake_case Jackson form of one period's home and away score, its type and its number, as used in
 * the schedule JSON. Unknown keys are kept in a side map and written back flat beside the mapped
 * ones. The extra constructor turns a PeriodScoreCamel into this form, moving data from the
 * camel-case naming style to the snake_case one.
 */
package com.zalnodex.direttagoal.dtos.schedule;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.responses.PeriodScoreCamel;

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
@JsonPropertyOrder({ "home_score", "away_score", "type", "number" })
public class PeriodScore implements Serializable {

	private static final long serialVersionUID = -3719226496773889500L;

	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	// Scores and number are primitive longs, so missing keys deserialize as 0 and are still
	// written, since NON_NULL only drops nulls.
	@JsonProperty("home_score")
	private long homeScore;

	@JsonProperty("away_score")
	private long awayScore;

	@JsonProperty("type")
	private String type;

	@JsonProperty("number")
	private long number;

	/**
	 * No args constructor for use in serialization
	 */
	public PeriodScore() {
	}

	public PeriodScore(long homeScore, long awayScore, String type, long number) {
		super();

		this.homeScore = homeScore;
		this.awayScore = awayScore;
		this.type = type;
		this.number = number;

	}

	// Copies each value from the camel-case object. Its output keys follow this class's
	// annotations, e.g. homeScore 2 becomes home_score 2.
	public PeriodScore(PeriodScoreCamel p) {
		homeScore = p.getHomeScore();
		awayScore = p.getAwayScore();
		type = p.getType();
		number = p.getNumber();
		// Takes the map that p's getter returns instead of building a new one. If that is p's own
		// map, extra keys added to either object show in both. If it is null, a later
		// setAdditionalProperty call throws.
		additionalProperties = p.getAdditionalProperties();
	}

	@JsonProperty("home_score")
	public long getHomeScore() {
		return homeScore;
	}

	@JsonProperty("home_score")
	public void setHomeScore(long homeScore) {
		this.homeScore = homeScore;
	}

	@JsonProperty("away_score")
	public long getAwayScore() {
		return awayScore;
	}

	@JsonProperty("away_score")
	public void setAwayScore(long awayScore) {
		this.awayScore = awayScore;
	}

	@JsonProperty("type")
	public String getType() {
		return type;
	}

	@JsonProperty("type")
	public void setType(String type) {
		this.type = type;
	}

	@JsonProperty("number")
	public long getNumber() {
		return number;
	}

	@JsonProperty("number")
	public void setNumber(long number) {
		this.number = number;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Jackson calls this for every key not mapped above, e.g. reading
	// {"home_score":1,"extra":true} stores extra=true here.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("homeScore", homeScore).append("awayScore", awayScore)
				.append("type", type).append("number", number).append("additionalProperties", additionalProperties)
				.toString();
	}

}
