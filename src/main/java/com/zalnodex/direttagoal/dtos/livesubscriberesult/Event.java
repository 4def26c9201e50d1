/*
 * Jackson data object for one live match event, either read from JSON or built from an EventCamel
 * response object. The EventCamel constructor copies the scalar fields and stores the first player
 * in player. It also puts the competitor and a Player copy of every listed player into an
 * EventAdditionalProperties. Fields it does not copy (time, x, y, sportEventId, tournamentId) keep
 * Java defaults until their setters are called, and every other method just reads or replaces one
 * field.
 */
package com.zalnodex.direttagoal.dtos.livesubscriberesult;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.responses.EventCamel;
import com.zalnodex.direttagoal.dtos.responses.Player;
import com.zalnodex.direttagoal.dtos.responses.PlayerFastCamel;

import java.util.ArrayList;
import java.util.List;

/**
 * NON_NULL drops only null references such as a missing matchClock or player; the long and boolean
 * fields can never be null, so they are always written, as 0 or false when unset.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "type",
        "time",
        "match_time",
        "match_clock",
        "period",
        "players",
        "x",
        "y",
        "stoppage_time",
        "home_score",
        "away_score",
        "description",
        "disabled",
        "injury_time_announced",
        "outcome",
        "status",
        "additionalProperties",
        "periodName",
        "sportEventId",
        "tournamentId"
})
public class Event {

    @JsonProperty("away_score")
    private long awayScore;
    @JsonProperty("disabled")
    private boolean disabled;
    @JsonProperty("home_score")
    private long homeScore;
    @JsonProperty("injuryTimeAnnounced")
    private long injuryTimeAnnounced;
    @JsonProperty("matchClock")
    private String matchClock;
    @JsonProperty("matchTime")
    private long matchTime;
    @JsonProperty("period")
    private long period;
    @JsonProperty("periodName")
    private String periodName;
    // Holds a Player copy of the first entry of the source event's player list; that same player
    // also appears, as another Player instance, at index 0 of additionalProperties.players.
    @JsonProperty("player")
    private Player player;
    @JsonProperty("sportEventId")
    private String sportEventId;
    @JsonProperty("time")
    private String time;
    @JsonProperty("tournamentId")
    private String tournamentId;
    @JsonProperty("type")
    private String type;
    // x and y are never filled by the EventCamel constructor, so events built from one carry 0 for
    // both unless setX and setY are called later.
    @JsonProperty("x")
    private long x;
    @JsonProperty("y")
    private long y;
    @JsonProperty("id")
    private long id;
    // Stays null after the no-argument constructor; the EventCamel constructor always creates it
    // when given a non-null event, even if that event has no players or competitor.
    @JsonProperty("additionalProperties")
    private EventAdditionalProperties additionalProperties;

    // Leaves every reference null and every number 0; Jackson can build instances through this
    // constructor when reading JSON.
    public Event(){
    }


    public Event(EventCamel event) {
        // A null source yields the same empty object as the no-argument constructor, including a
        // null additionalProperties.
        if (event == null)
            return;
        id = event.getId();
        setType(event.getType());
        setAwayScore(event.getAwayScore());
        setHomeScore(event.getHomeScore());
        setDisabled(event.isDisabled());
        setInjuryTimeAnnounced(event.getInjuryTimeAnnounced());
        setMatchClock(event.getMatchClock());
        setMatchTime(event.getMatchTime());
        setPeriod(event.getPeriod());
        setPeriodName(event.getPeriodName());
        // Created before the player check so the competitor is recorded even when the player list
        // is null or empty.
        additionalProperties = new EventAdditionalProperties();
        additionalProperties.setCompetitor(event.getCompetitor());
        // With a null or empty list, player and additionalProperties.players both stay null, so
        // NON_NULL leaves player out of the JSON. For a list of three players, player becomes a
        // copy of the first, and the players list gets three new Player objects in the same order.
        if (event.getPlayers() != null && event.getPlayers().size() > 0)
        {
            setPlayer(new Player(event.getPlayers().get(0)));
            List<Player> players = new ArrayList<>();
            for (PlayerFastCamel player : event.getPlayers())
            {
                players.add(new Player(player));
            }
            additionalProperties.setPlayers(players);
        }


    }

    /**
     * @return The awayScore
     */
    public long getAwayScore() {
        return awayScore;
    }

    /**
     * @param awayScore The away_score
     */
    public void setAwayScore(long awayScore) {
        this.awayScore = awayScore;
    }

    /**
     * @return The disabled
     */
    public boolean isDisabled() {
        return disabled;
    }

    /**
     * @param disabled The disabled
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * @return The homeScore
     */
    public long getHomeScore() {
        return homeScore;
    }

    /**
     * @param homeScore The home_score
     */
    public void setHomeScore(long homeScore) {
        this.homeScore = homeScore;
    }

    /**
     * @return The id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return The injuryTimeAnnounced
     */
    public long getInjuryTimeAnnounced() {
        return injuryTimeAnnounced;
    }

    /**
     * @param injuryTimeAnnounced The injuryTimeAnnounced
     */
    public void setInjuryTimeAnnounced(long injuryTimeAnnounced) {
        this.injuryTimeAnnounced = injuryTimeAnnounced;
    }

    /**
     * @return The matchClock
     */
    public String getMatchClock() {
        return matchClock;
    }

    /**
     * @param matchClock The matchClock
     */
    public void setMatchClock(String matchClock) {
        this.matchClock = matchClock;
    }

    /**
     * @return The matchTime
     */
    public long getMatchTime() {
        return matchTime;
    }

    /**
     * @param matchTime The matchTime
     */
    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * @return The period
     */
    public long getPeriod() {
        return period;
    }

    /**
     * @param period The period
     */
    public void setPeriod(long period) {
        this.period = period;
    }

    /**
     * @return The time
     */
    public String getTime() {
        return time;
    }

    /**
     * @param time The time
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The x
     */
    public long getX() {
        return x;
    }

    /**
     * @param x The x
     */
    public void setX(long x) {
        this.x = x;
    }

    /**
     * @return The y
     */
    public long getY() {
        return y;
    }

    /**
     * @param y The y
     */
    public void setY(long y) {
        this.y = y;
    }

    /**
     * @return The additionalProperties
     */
    public EventAdditionalProperties getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * @param additionalProperties The additionalProperties
     */
    public void setAdditionalProperties(EventAdditionalProperties additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public String getSportEventId() {
        return sportEventId;
    }

    public void setSportEventId(String sportEventId) {
        this.sportEventId = sportEventId;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

}
