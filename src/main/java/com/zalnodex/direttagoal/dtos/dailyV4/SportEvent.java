/*
 * Maps a match between JSON and Java objects, nesting Competitor, Tournament, Season and
 * SportEventConditions under their snake_case keys. Jackson routes every undeclared key through
 * setAdditionalProperty into the same map the any-getter returns, so on writing those keys
 * reappear at the top level after the declared ones in @JsonPropertyOrder. Null properties are
 * left out, but startTimeTbd, a primitive, is always written.
 */
package com.zalnodex.direttagoal.dtos.dailyV4;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.liveresult.Competitor;
import com.zalnodex.direttagoal.dtos.match.SportEventConditions;
import com.zalnodex.direttagoal.dtos.tournaments.Tournament;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A match. Jackson (favourites, push messages) uses the snake_case names below; Gson (Firebase
 * maps) uses the field names. Jackson puts unknown keys, such as "channels", into
 * additionalProperties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "scheduled",
        "start_time_tbd",
        "competitors",
        "tournament",
        "season",
        "sport_event_conditions",
        "prefix"
})
public class SportEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("id")
    private String id;
    @JsonProperty("scheduled")
    private String scheduled;
    // Primitive, so a missing key reads as false and NON_NULL never drops it on write.
    @JsonProperty("start_time_tbd")
    private boolean startTimeTbd;
    @JsonProperty("competitors")
    private List<Competitor> competitors;
    @JsonProperty("tournament")
    private Tournament tournament;
    @JsonProperty("season")
    private Season season;
    @JsonProperty("sport_event_conditions")
    private SportEventConditions sportEventConditions;
    // TOP, SECOND or OTHER: the list the match came from.
    @JsonProperty("prefix")
    private String prefix;
    // Gson reads "additionalProperties" of the database's matches: its "channels" become lists of
    // HashMaps, as the match detail casts them.
    @JsonIgnore
    private Map<String, List<HashMap<String, String>>> additionalProperties = new HashMap<>();

    /**
     * No args constructor for use in serialization
     */
    public SportEvent() {
    }

    // Leaves startTimeTbd false and tournament, season, conditions and prefix null; the setters
    // fill tournament, season and prefix later.
    public SportEvent(String id, String scheduled, List<Competitor> competitors) {
        this.id = id;
        this.scheduled = scheduled;
        this.competitors = competitors;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("scheduled")
    public String getScheduled() {
        return scheduled;
    }

    @JsonProperty("start_time_tbd")
    public boolean isStartTimeTbd() {
        return startTimeTbd;
    }

    @JsonProperty("competitors")
    public List<Competitor> getCompetitors() {
        return competitors;
    }

    @JsonProperty("tournament")
    public Tournament getTournament() {
        return tournament;
    }

    @JsonProperty("tournament")
    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    @JsonProperty("season")
    public Season getSeason() {
        return season;
    }

    @JsonProperty("season")
    public void setSeason(Season season) {
        this.season = season;
    }

    @JsonProperty("sport_event_conditions")
    public SportEventConditions getSportEventConditions() {
        return sportEventConditions;
    }

    // prefix has no getter, so Jackson writes it only through the annotated field.
    @JsonProperty("prefix")
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the stored map itself behind a raw cast, so the any-getter and any-setter work
        // on one shared map rather than a copy.
        return (Map) this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Goes through the getter's widened view because the field's own type accepts only lists
        // of string maps; a key seen twice keeps the last value.
        getAdditionalProperties().put(name, value);
    }
}
