/*
 * Holds one betting outcome as Jackson maps it to and from JSON with snake_case keys. Any keys
 * with no declared property go into a side map, so reading and then writing an object does not
 * drop them. Jackson reads through the annotated setters and writes through the annotated getters.
 * NON_NULL leaves out null String fields, but the two primitive fields are always written. The
 * class is Serializable, so its field layout and serialVersionUID together decide whether
 * instances serialized earlier can still be read.
 */
package com.zalnodex.direttagoal.dtos.quote;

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
 * Null fields are left out when writing. Because oddsFieldId and openingTotal are primitives they
 * can never be null, so they are written even when the JSON never supplied them, as 0 and 0.0.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "odds_field_id",
    "type",
    "odds",
    "opening_odds",
    "deep_link",
    "odds_trend",
    "opening_total",
    "total",
    "handicap",
    "lay_odds",
    "back_odds",
    "type",
    "odds",
    "total"
})
public class Outcome implements Serializable {

    // Changing this value makes Java deserialization reject bytes written with the old value, so
    // keep it when adding fields unless compatibility should be broken on purpose.
    private final static long serialVersionUID = -1337916651077600836L;

    // Primitive long, so when the key is absent on read the field stays 0, which cannot be told
    // apart from a real id of 0.
    @JsonProperty("odds_field_id")
    private long oddsFieldId;
    @JsonProperty("type")
    private String type;
    // Odds and the other price fields are kept as text exactly as received, so no numeric parsing
    // or rounding happens here.
    @JsonProperty("odds")
    private String odds;
    @JsonProperty("opening_odds")
    private String openingOdds;
    @JsonProperty("deep_link")
    private String deepLink;
    @JsonProperty("odds_trend")
    private String oddsTrend;
    // Unlike total, which is a String, the opening total is a double: a JSON number such as 2.5
    // reads in directly, and an absent key leaves 0.0.
    @JsonProperty("opening_total")
    private double openingTotal;
    @JsonProperty("total")
    private String total;
    @JsonProperty("handicap")
    private String handicap;
    @JsonProperty("lay_odds")
    private String layOdds;
    @JsonProperty("back_odds")
    private String backOdds;
    // Catch-all for JSON keys with no matching property. JsonIgnore stops the map itself being
    // written as a nested object, since the any-getter writes its entries out flat instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Outcome() {
    }

    // Sets every declared property at once, while the side map starts empty.
    public Outcome(long oddsFieldId, String type, String odds, String openingOdds, String deepLink, String oddsTrend, double openingTotal, String total, String handicap, String layOdds, String backOdds) {
        this.oddsFieldId = oddsFieldId;
        this.type = type;
        this.odds = odds;
        this.openingOdds = openingOdds;
        this.deepLink = deepLink;
        this.oddsTrend = oddsTrend;
        this.openingTotal = openingTotal;
        this.total = total;
        this.handicap = handicap;
        this.layOdds = layOdds;
        this.backOdds = backOdds;
    }

    @JsonProperty("odds_field_id")
    public long getOddsFieldId() {
        return oddsFieldId;
    }

    @JsonProperty("odds_field_id")
    public void setOddsFieldId(long oddsFieldId) {
        this.oddsFieldId = oddsFieldId;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("odds")
    public String getOdds() {
        return odds;
    }

    @JsonProperty("odds")
    public void setOdds(String odds) {
        this.odds = odds;
    }

    @JsonProperty("opening_odds")
    public String getOpeningOdds() {
        return openingOdds;
    }

    @JsonProperty("opening_odds")
    public void setOpeningOdds(String openingOdds) {
        this.openingOdds = openingOdds;
    }

    @JsonProperty("deep_link")
    public String getDeepLink() {
        return deepLink;
    }

    @JsonProperty("deep_link")
    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    @JsonProperty("odds_trend")
    public String getOddsTrend() {
        return oddsTrend;
    }

    @JsonProperty("odds_trend")
    public void setOddsTrend(String oddsTrend) {
        this.oddsTrend = oddsTrend;
    }

    @JsonProperty("opening_total")
    public double getOpeningTotal() {
        return openingTotal;
    }

    @JsonProperty("opening_total")
    public void setOpeningTotal(double openingTotal) {
        this.openingTotal = openingTotal;
    }

    @JsonProperty("total")
    public String getTotal() {
        return total;
    }

    @JsonProperty("total")
    public void setTotal(String total) {
        this.total = total;
    }

    @JsonProperty("handicap")
    public String getHandicap() {
        return handicap;
    }

    @JsonProperty("handicap")
    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    @JsonProperty("lay_odds")
    public String getLayOdds() {
        return layOdds;
    }

    @JsonProperty("lay_odds")
    public void setLayOdds(String layOdds) {
        this.layOdds = layOdds;
    }

    @JsonProperty("back_odds")
    public String getBackOdds() {
        return backOdds;
    }

    @JsonProperty("back_odds")
    public void setBackOdds(String backOdds) {
        this.backOdds = backOdds;
    }

    // Returns the live map, not a copy, so changes made by callers show up in later serialization;
    // its entries are written as top-level keys beside the declared ones.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unknown key, and a key seen twice keeps only its last value
    // because HashMap.put overwrites.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Uses ToStringBuilder's default style, giving output like
    // Outcome@1a2b[oddsFieldId=7,type=1,...,additionalProperties={}], with null fields shown as
    // <null>.
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("oddsFieldId", oddsFieldId).append("type", type).append("odds", odds).append("openingOdds", openingOdds).append("deepLink", deepLink).append("oddsTrend", oddsTrend).append("openingTotal", openingTotal).append("total", total).append("handicap", handicap).append("layOdds", layOdds).append("backOdds", backOdds).append("additionalProperties", additionalProperties).toString();
    }
}
