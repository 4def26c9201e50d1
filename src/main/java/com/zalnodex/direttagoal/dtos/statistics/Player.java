/*
 * Jackson-mapped player record that combines match statistics such as goals, assists, cards and
 * substitutions with personal details and market value, contract, title and social media data.
 * Counts and body measures are primitives, so absent keys read as 0 and are always written. String
 * and list fields are omitted from output when null. JSON keys mix snake_case and camelCase, each
 * set by the field's own JsonProperty annotation.
 */
package com.zalnodex.direttagoal.dtos.statistics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keys not named in this list, such as position, order, idTransfermarkt, titoli, socialMedia and
 * the market value fields, are written after the listed ones.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "name", "substituted_in", "substituted_out", "goals_scored", "assists", "own_goals",
		"yellow_cards", "yellow_red_cards", "red_cards", "penalties_missed", "nickname", "penalty_goals_scored", "type",
		"date_of_birth", "nationality", "country_code", "height", "weight", "jersey_number", "preferred_foot",
		"place_of_birth", "gender" })
public class Player implements Serializable {

	private static final long serialVersionUID = 7947041293522676521L;

	@JsonProperty("assists")
	private long assists;
	@JsonProperty("country_code")
	private String country_code;
	@JsonProperty("date_of_birth")
	private String date_of_birth;
	@JsonProperty("gender")
	private String gender;
	@JsonProperty("goals_scored")
	private long goalsScored;
	// height is an int while weight and jersey_number are longs. All three become 0 when the JSON
	// lacks them, and that 0 is still written on output.
	@JsonProperty("height")
	private int height;
	@JsonProperty("id")
	private String id;

	// This key, like scadenzaContratto, socialMedia, titoli and the valore keys, is camelCase
	// while most others are snake_case, so clients must expect both styles in one object.
	@JsonProperty("idTransfermarkt")
	private String idTransfermarkt;

	@JsonProperty("jersey_number")
	private long jersey_number;
	@JsonProperty("name")
	private String name;
	@JsonProperty("nationality")
	private String nationality;
	@JsonProperty("nickname")
	private String nickname;
	// order and position are mapped and accessible but absent from the property order list, so
	// they follow the listed keys in output.
	@JsonProperty("order")
	private int order;
	@JsonProperty("own_goals")
	private long ownGoals;
	@JsonProperty("penalties_missed")
	private long penaltiesMissed;
	@JsonProperty("penalty_goals_scored")
	private long penaltyGoalsScored;
	@JsonProperty("place_of_birth")
	private String place_of_birth;
	@JsonProperty("position")
	private String position;
	@JsonProperty("preferred_foot")
	private String preferred_foot;
	@JsonProperty("red_cards")
	private long redCards;

	@JsonProperty("scadenzaContratto")
	private String scadenzaContratto;

	// Has no access modifier, so classes in this package can read or replace the list directly
	// without the setter. The same holds for titoli.
	@JsonProperty("socialMedia")
	List<SocialMedia> socialMedia;
	@JsonProperty("substituted_in")
	private long substitutedIn;

	@JsonProperty("substituted_out")
	private long substitutedOut;

	@JsonProperty("titoli")
	List<Titoli> titoli;
	@JsonProperty("type")
	private String type;

	// Market values and their dates are kept as the raw strings received; nothing here parses,
	// converts or compares them.
	@JsonProperty("valoreMercato")
	private String valoreMercato;

	@JsonProperty("valoreMercatoAggiornatoAl")
	private String valoreMercatoAggiornatoAl;

	@JsonProperty("valorePiuAltoData")
	private String valorePiuAltoData;
	@JsonProperty("valorePiuAltoValore")
	private String valorePiuAltoValore;

	@JsonProperty("weight")
	private long weight;
	@JsonProperty("yellow_cards")
	private long yellowCards;
	@JsonProperty("yellow_red_cards")
	private long yellowRedCards;
	// Unlike the schedule classes, this map has no any-getter or any-setter. It is therefore read
	// and written as a nested object under the key additionalProperties, and unmapped top-level
	// keys are not gathered into it.
	@JsonProperty("additionalProperties")

	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	// The accessors carry no annotations. Jackson ties each getter and setter to its field by
	// name, so the field's annotation sets the key, e.g. getGoalsScored reads and writes
	// goals_scored.
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValoreMercato() {
		return valoreMercato;
	}

	public void setValoreMercato(String valoreMercato) {
		this.valoreMercato = valoreMercato;
	}

	public String getValoreMercatoAggiornatoAl() {
		return valoreMercatoAggiornatoAl;
	}

	public void setValoreMercatoAggiornatoAl(String valoreMercatoAggiornatoAl) {
		this.valoreMercatoAggiornatoAl = valoreMercatoAggiornatoAl;
	}

	public String getIdTransfermarkt() {
		return idTransfermarkt;
	}

	public void setIdTransfermarkt(String idTransfermarkt) {
		this.idTransfermarkt = idTransfermarkt;
	}

	public String getValorePiuAltoData() {
		return valorePiuAltoData;
	}

	public void setValorePiuAltoData(String valorePiuAltoData) {
		this.valorePiuAltoData = valorePiuAltoData;
	}

	public String getValorePiuAltoValore() {
		return valorePiuAltoValore;
	}

	public void setValorePiuAltoValore(String valorePiuAltoValore) {
		this.valorePiuAltoValore = valorePiuAltoValore;
	}

	public String getScadenzaContratto() {
		return scadenzaContratto;
	}

	public void setScadenzaContratto(String scadenzaContratto) {
		this.scadenzaContratto = scadenzaContratto;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDate_of_birth() {
		return date_of_birth;
	}

	public void setDate_of_birth(String date_of_birth) {
		this.date_of_birth = date_of_birth;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getCountry_code() {
		return country_code;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getPreferred_foot() {
		return preferred_foot;
	}

	public void setPreferred_foot(String preferred_foot) {
		this.preferred_foot = preferred_foot;
	}

	public String getPlace_of_birth() {
		return place_of_birth;
	}

	public void setPlace_of_birth(String place_of_birth) {
		this.place_of_birth = place_of_birth;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public long getSubstitutedIn() {
		return substitutedIn;
	}

	public void setSubstitutedIn(long substitutedIn) {
		this.substitutedIn = substitutedIn;
	}

	public long getSubstitutedOut() {
		return substitutedOut;
	}

	public void setSubstitutedOut(long substitutedOut) {
		this.substitutedOut = substitutedOut;
	}

	public long getGoalsScored() {
		return goalsScored;
	}

	public void setGoalsScored(long goalsScored) {
		this.goalsScored = goalsScored;
	}

	public long getAssists() {
		return assists;
	}

	public void setAssists(long assists) {
		this.assists = assists;
	}

	public long getOwnGoals() {
		return ownGoals;
	}

	public void setOwnGoals(long ownGoals) {
		this.ownGoals = ownGoals;
	}

	public long getYellowCards() {
		return yellowCards;
	}

	public void setYellowCards(long yellowCards) {
		this.yellowCards = yellowCards;
	}

	public long getYellowRedCards() {
		return yellowRedCards;
	}

	public void setYellowRedCards(long yellowRedCards) {
		this.yellowRedCards = yellowRedCards;
	}

	public long getRedCards() {
		return redCards;
	}

	public void setRedCards(long redCards) {
		this.redCards = redCards;
	}

	public long getPenaltyGoalsScored() {
		return penaltyGoalsScored;
	}

	public void setPenaltyGoalsScored(long penaltyGoalsScored) {
		this.penaltyGoalsScored = penaltyGoalsScored;
	}

	public long getPenaltiesMissed() {
		return penaltiesMissed;
	}

	public void setPenaltiesMissed(long penaltiesMissed) {
		this.penaltiesMissed = penaltiesMissed;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public long getWeight() {
		return weight;
	}

	public void setWeight(long weight) {
		this.weight = weight;
	}

	public long getJersey_number() {
		return jersey_number;
	}

	public void setJersey_number(long jersey_number) {
		this.jersey_number = jersey_number;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public Map<String, Object> getAdditionalProperties() {
		return additionalProperties;
	}

	// Replaces the whole map instead of merging into it. Passing null makes the getter return
	// null, and NON_NULL then drops the key from output.
	public void setAdditionalProperties(Map<String, Object> additionalProperties) {
		this.additionalProperties = additionalProperties;
	}

	public List<Titoli> getTitoli() {
		return titoli;
	}

	public void setTitoli(List<Titoli> titoli) {
		this.titoli = titoli;
	}

	public List<SocialMedia> getSocialMedia() {
		return socialMedia;
	}

	public void setSocialMedia(List<SocialMedia> socialMedia) {
		this.socialMedia = socialMedia;
	}

	// Static, so Jackson does not treat it as a bean property and serialVersionUID never appears
	// in the JSON.
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
