/*
 * Jackson data object for one match result: sport_event and sport_event_status bind from JSON,
 * other incoming fields are kept in additionalProperties, and the app adds its own fields for top
 * and second flags plus per-team statistics and players. The static comparator
 * ordinaPerCountryCodeTorneo sorts results by category name and then by tournament name.
 */
package com.zalnodex.direttagoal.dtos.liveresult;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.liveresultV4.Statistics;
import com.zalnodex.direttagoal.dtos.responses.Player;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "sport_event",
        "sport_event_status"
})
public class Result{

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("sport_event")
    private SportEvent sportEvent;

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    // These unannotated fields are found through their public getters, so Jackson also writes them
    // out as top, second, statisticsTeamHome and so on; the two flags are primitives and are
    // always written, while null lists are omitted.
    private boolean isTop;

    public boolean isSecond() {
        return isSecond;
    }

    public void setSecond(boolean second) {
        isSecond = second;
    }

    private boolean isSecond;
    @JsonProperty("sport_event_status")
    private SportEventStatus sportEventStatus;

    public Statistics getStatisticsTeamHome() {
        return statisticsTeamHome;
    }

    public void setStatisticsTeamHome(Statistics statisticsTeamHome) {
        this.statisticsTeamHome = statisticsTeamHome;
    }

    public List<Player> getPlayersTeamHome() {
        return playersTeamHome;
    }

    public void setPlayersTeamHome(List<Player> playersTeamHome) {
        this.playersTeamHome = playersTeamHome;
    }

    public Statistics getStatisticsTeamAway() {
        return statisticsTeamAway;
    }

    public void setStatisticsTeamAway(Statistics statisticsTeamAway) {
        this.statisticsTeamAway = statisticsTeamAway;
    }

    public List<Player> getPlayersTeamAway() {
        return playersTeamAway;
    }

    public void setPlayersTeamAway(List<Player> playersTeamAway) {
        this.playersTeamAway = playersTeamAway;
    }

    private Statistics statisticsTeamHome;
    private List<Player> playersTeamHome = null;
    private Statistics statisticsTeamAway;
    private List<Player> playersTeamAway = null;

    public Result(){

    }

    // The extra fields keep their defaults: false flags and null statistics and players.
    public Result(com.zalnodex.direttagoal.dtos.dailyV4.SportEvent sportEvent, SportEventStatus sportEventStatus){
        this.sportEvent = sportEvent;
        this.sportEventStatus = sportEventStatus;
    }

    @JsonProperty("sport_event")
    public SportEvent getSportEvent() {
        return sportEvent;
    }

    @JsonProperty("sport_event")
    public void setSportEvent(SportEvent sportEvent) {
        this.sportEvent = sportEvent;
    }

    @JsonProperty("sport_event_status")
    public SportEventStatus getSportEventStatus() {
        return sportEventStatus;
    }

    @JsonProperty("sport_event_status")
    public void setSportEventStatus(SportEventStatus sportEventStatus) {
        this.sportEventStatus = sportEventStatus;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Builds a key for each result from the uppercased category name, " - " and the uppercased
    // tournament name, and compares the keys as strings, so results group by category and then by
    // tournament: category "England" with tournament "Cup" gives "ENGLAND - CUP", which sorts
    // before "ITALY - LEAGUE". Equal keys return 0, so a stable sort such as List.sort keeps the
    // earlier order inside each tournament.
    public static Comparator<Result> ordinaPerCountryCodeTorneo = new
            Comparator<Result>() {

        public int compare(Result result1, Result result2) {

            // Every link from sport event to category name must be non-null, or the comparison
            // throws NullPointerException; toUpperCase uses the default locale.
            String countryName1 = result1.getSportEvent().getTournament().getCategory().getName().toUpperCase() + " - " + result1.getSportEvent().getTournament().getName().toUpperCase();
            String countryName2 = result2.getSportEvent().getTournament().getCategory().getName().toUpperCase() + " - " + result2.getSportEvent().getTournament().getName().toUpperCase();

            return countryName1.compareTo(countryName2);
        }
    };
}
