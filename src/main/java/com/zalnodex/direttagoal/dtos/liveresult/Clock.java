/*
 * Wraps a match clock's match_time string for JSON binding, with unknown fields kept in
 * additionalProperties through the any-getter and any-setter. It can be built empty, from a plain
 * time string, or from the camel-case ClockCamel.
 */
package com.zalnodex.direttagoal.dtos.liveresult;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.responses.ClockCamel;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "match_time"
})
public class Clock {

    @JsonProperty("match_time")
    private String matchTime;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    // A null clockCamel leaves matchTime null and the map empty instead of throwing. Otherwise the
    // camel's map is stored without copying here, so both objects may share it, and it must be
    // mutable for setAdditionalProperty to work.
    public Clock(ClockCamel clockCamel){
        if(clockCamel == null) return;
        this.matchTime = clockCamel.getMatchTime();
        this.additionalProperties = clockCamel.getAdditionalProperties();
    }

    public Clock(String matchTime){
        this.matchTime = matchTime;
    }

    public Clock(){

    }

    /**
     * @return The matchTime
     */
    @JsonProperty("match_time")
    public String getMatchTime() {
        return matchTime;
    }

    /**
     * @param matchTime The match_time
     */
    @JsonProperty("match_time")
    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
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
