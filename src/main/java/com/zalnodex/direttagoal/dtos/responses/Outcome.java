/*
 * Holds one betting outcome as Jackson maps it to and from JSON with snake_case keys, keeping
 * unknown keys in a side map that is written back out flat. Its fields and accessors use
 * snake_case Java names, but each one carries an explicit JsonProperty, so the JSON keys match
 * those of the Outcome class in the quote package. Null String fields are left out on write, while
 * the two primitive fields are always present. The class is Serializable with a fixed
 * serialVersionUID.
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

import org.apache.commons.lang3.builder.ToStringBuilder;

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

public class Outcome implements Serializable
{

    // Keep this value stable when adding fields, because a different value makes Java
    // deserialization reject bytes written before.
    private final static long serialVersionUID = -1337916651077600836L;


    // Primitive, so an absent key leaves 0, and the value is still written because NON_NULL cannot
    // drop a primitive.
    @JsonProperty("odds_field_id")
    private long oddsFieldId;
    @JsonProperty("type")
    private String type;
    @JsonProperty("odds")
    private String odds;
    // Price fields are kept as raw strings, so no parsing or rounding happens on read or write.
    @JsonProperty("opening_odds")
    private String opening_odds;
    @JsonProperty("deep_link")
    private String deep_link;
    @JsonProperty("odds_trend")
    private String odds_trend;
    // A double, unlike total, which is text; an absent key leaves 0.0, and that value is still
    // written out.
    @JsonProperty("opening_total")
    private double opening_total;
    @JsonProperty("total")
    private String total;
    @JsonProperty("handicap")
    private String handicap;
    @JsonProperty("lay_odds")
    private String lay_odds;
    @JsonProperty("back_odds")
    private String back_odds;
    // Catch-all for keys with no declared property; JsonIgnore keeps it from appearing as its own
    // nested key.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public Outcome() {
    }

    // Takes the values in field order and sets every declared property, while the side map starts
    // empty.
    public Outcome(long odds_field_id, String type, String odds, String opening_odds, String deep_link, String odds_trend, double opening_total, String total, String handicap, String lay_odds, String back_odds) {
        super();

        this.oddsFieldId = odds_field_id;
        this.type = type;
        this.odds = odds;
        this.opening_odds = opening_odds;
        this.deep_link = deep_link;
        this.odds_trend = odds_trend;
        this.opening_total = opening_total;
        this.total = total;
        this.handicap = handicap;
        this.lay_odds = lay_odds;
        this.back_odds = back_odds;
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

    // The snake_case method name does not affect the JSON key, since the annotation fixes it as
    // opening_odds.
    @JsonProperty("opening_odds")
    public String getOpening_odds() {
        return opening_odds;
    }
    @JsonProperty("opening_odds")
    public void setOpening_odds(String opening_odds) {
        this.opening_odds = opening_odds;
    }

    @JsonProperty("deep_link")
    public String getDeep_link() {
        return deep_link;
    }
    @JsonProperty("deep_link")
    public void setDeep_link(String deep_link) {
        this.deep_link = deep_link;
    }

    @JsonProperty("odds_trend")
    public String getOdds_trend() {
        return odds_trend;
    }
    @JsonProperty("odds_trend")
    public void setOdds_trend(String odds_trend) {
        this.odds_trend = odds_trend;
    }

    @JsonProperty("opening_total")
    public double getOpening_total() {
        return opening_total;
    }
    @JsonProperty("opening_total")
    public void setOpening_total(double opening_total) {
        this.opening_total = opening_total;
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
    public String getLay_odds() {
        return lay_odds;
    }
    @JsonProperty("lay_odds")
    public void setLay_odds(String lay_odds) {
        this.lay_odds = lay_odds;
    }
    @JsonProperty("back_odds")
    public String getBack_odds() {
        return back_odds;
    }
    @JsonProperty("back_odds")
    public void setBack_odds(String back_odds) {
        this.back_odds = back_odds;
    }
    // Returns the live map, so changes made by callers show up in later output; its entries are
    // written as top-level keys.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }



    // Jackson calls this for each unknown key, and a repeated key keeps its last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Labels use camelCase rather than the field names, giving output like
    // Outcome@1f[oddsFieldId=7,...,openingOdds=<null>,...]; ToStringBuilder's default style shows
    // nulls as <null>.
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("oddsFieldId", oddsFieldId).append("type", type).append("odds", odds).append("openingOdds", opening_odds).append("deepLink", deep_link).append("oddsTrend", odds_trend).append("openingTotal", opening_total).append("total", total).append("handicap", handicap).append("layOdds", lay_odds).append("backOdds", back_odds).append("additionalProperties", additionalProperties).toString();
    }



}
