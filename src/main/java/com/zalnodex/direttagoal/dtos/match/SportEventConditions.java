/*
 * Jackson data object for match conditions: referee, weather information, ground, weather, referee
 * assistants, venue and attendance. JSON properties with no declared field are caught by the
 * any-setter into additionalProperties. The any-getter writes them back out as top-level
 * properties, so unknown input is carried through a read followed by a write. toString reports
 * only referee, weatherInfo and those extra properties.
 */
package com.zalnodex.direttagoal.dtos.match;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.schedule.Ground;
import com.zalnodex.direttagoal.dtos.schedule.Venue;
import com.zalnodex.direttagoal.dtos.schedule.Weather;
import com.zalnodex.direttagoal.dtos.statistics.RefereeAssistant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Null references are left out of the output; attendance is a primitive long and is always
 * written, as 0 when absent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "referee",
        "referee",
        "weather_info",
        "ground",
        "weather",
        "referee_assistants",
        "venue",
        "attendance"
})
public class SportEventConditions {

    @JsonProperty("attendance")
    private long attendance;
    @JsonProperty("ground")
    private Ground ground;

    public List<Referee> getReferees() {
        return referees;
    }

    public void setReferees(List<Referee> referees) {
        this.referees = referees;
    }

    @JsonProperty("referee")
    private List<Referee> referees;

    @JsonProperty("venue")
    private Venue venue;
    @JsonProperty("weather")
    private Weather weather;
    // Starts null, so referee_assistants is omitted from the output until a list is set.
    @JsonProperty("referee_assistants")
    private List<RefereeAssistant> refereeAssistants = null;
    // Ignored as a property so the map is not written under the name additionalProperties; its
    // entries reach the JSON only through the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonProperty("referee")
    private Referee referee;
    @JsonProperty("weather_info")
    private WeatherInfo weatherInfo;

    /**
     * No args constructor for use in serialization
     *
     */
    public SportEventConditions() {
    }

    /**
     *
     * @param referee
     * @param weatherInfo
     */
    public SportEventConditions(Referee referee, WeatherInfo weatherInfo) {
        // Only the referee and weather info are set; attendance stays 0, the other references stay
        // null, and the extras map starts empty.
        this.referee = referee;
        this.weatherInfo = weatherInfo;
    }

    /**
     *
     * @return
     * The referee
     */
    @JsonProperty("referee")
    public Referee getReferee() {
        return referee;
    }

    /**
     *
     * @param referee
     * The referee
     */
    @JsonProperty("referee")
    public void setReferee(Referee referee) {
        this.referee = referee;
    }

    /**
     *
     * @return
     * The weatherInfo
     */
    @JsonProperty("weather_info")
    public WeatherInfo getWeatherInfo() {
        return weatherInfo;
    }

    /**
     *
     * @param weatherInfo
     * The weather_info
     */
    @JsonProperty("weather_info")
    public void setWeatherInfo(WeatherInfo weatherInfo) {
        this.weatherInfo = weatherInfo;
    }

    /**
     * @return The refereeAssistants
     */
    @JsonProperty("referee_assistants")
    public List<RefereeAssistant> getRefereeAssistants() {
        return refereeAssistants;
    }

    /**
     * @param refereeAssistants The referee_assistants
     */
    @JsonProperty("referee_assistants")
    public void setRefereeAssistants(List<RefereeAssistant> refereeAssistants) {
        this.refereeAssistants = refereeAssistants;
    }

    /**
     * @return The venue
     */
    @JsonProperty("venue")
    public Venue getVenue() {
        return venue;
    }

    /**
     * @param venue The venue
     */
    @JsonProperty("venue")
    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    /**
     * @return The attendance
     */
    @JsonProperty("attendance")
    public long getAttendance() {
        return attendance;
    }

    /**
     * @param attendance The attendance
     */
    @JsonProperty("attendance")
    public void setAttendance(long attendance) {
        this.attendance = attendance;
    }

    // Returns the live map, not a copy, so changes made by the caller show up in later
    // serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each JSON property with no matching field or setter; a repeated name
    // overwrites the earlier value in the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // Ground, weather, venue, attendance and referee assistants are not included in the
        // string.
        return new ToStringBuilder(this).append("referee", referee).append("weatherInfo", weatherInfo).append("additionalProperties", additionalProperties).toString();
    }

    /**
     * @return The weather
     */
    @JsonProperty("weather")
    public Weather getWeather() {
        return weather;
    }

    /**
     * @param weather The weather
     */
    @JsonProperty("weather")
    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    /**
     * @return The ground
     */
    @JsonProperty("ground")
    public Ground getGround() {
        return ground;
    }

    /**
     * @param ground The ground
     */
    @JsonProperty("ground")
    public void setGround(Ground ground) {
        this.ground = ground;
    }

    // Replaces the map that both the any-getter and the any-setter use, so extras collected
    // earlier are dropped; a null map makes the next setAdditionalProperty call throw
    // NullPointerException.
    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

}
