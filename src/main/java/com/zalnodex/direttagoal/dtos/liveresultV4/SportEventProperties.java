/*
 * Maps one JSON object of boolean feature flags plus a text "scores" value to and from Java with
 * Jackson, and makes it serializable with standard Java serialization. Each flag is declared on a
 * field, a getter and a setter under the same snake_case key, so Jackson treats all three as one
 * property. Keys the class does not declare are not rejected: the any-setter gathers them into a
 * side map, and the any-getter writes them back out next to the declared keys. The class holds no
 * logic beyond storing what it is given.
 */
package com.zalnodex.direttagoal.dtos.liveresultV4;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL only changes output for "scores", because every other declared value is a primitive
 * boolean and is always written, false included; the order list fixes where each declared key
 * appears in the output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "lineups",
    "extended_player_stats",
    "extended_team_stats",
    "ballspotting",
    "commentary",
    "fun_facts",
    "goal_scorers",
    "scores",
    "game_clock",
    "deeper_play_by_play",
    "deeper_player_stats",
    "deeper_team_stats",
    "basic_play_by_play",
    "basic_player_stats",
    "basic_team_stats"
})
public class SportEventProperties implements Serializable
{

    // Standard Java serialization compares this value when reading objects back, so changing it
    // makes instances serialized earlier unreadable.
    private final static long serialVersionUID = 7149571618588641304L;
    // Starts as an empty HashMap and is filled only through setAdditionalProperty; as a HashMap it
    // does not keep the order in which unknown keys arrived.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    // A primitive boolean, so a JSON object without this key leaves it false, the same value an
    // explicit false gives; the same holds for every other flag.
    @JsonProperty("lineups")
    private boolean lineups;
    @JsonProperty("extended_player_stats")
    private boolean extendedPlayerStats;
    @JsonProperty("extended_team_stats")
    private boolean extendedTeamStats;
    @JsonProperty("ballspotting")
    private boolean ballspotting;
    @JsonProperty("commentary")
    private boolean commentary;
    @JsonProperty("fun_facts")
    private boolean funFacts;
    @JsonProperty("goal_scorers")
    private boolean goalScorers;
    // The only reference-typed declared value: it stays null when the key is missing, and it is
    // then left out of the output.
    @JsonProperty("scores")
    private String scores;
    @JsonProperty("game_clock")
    private boolean gameClock;
    @JsonProperty("deeper_play_by_play")
    private boolean deeperPlayByPlay;
    @JsonProperty("deeper_player_stats")
    private boolean deeperPlayerStats;
    @JsonProperty("deeper_team_stats")
    private boolean deeperTeamStats;
    @JsonProperty("basic_play_by_play")
    private boolean basicPlayByPlay;
    @JsonProperty("basic_player_stats")
    private boolean basicPlayerStats;
    @JsonProperty("basic_team_stats")
    private boolean basicTeamStats;

    /**
     * No args constructor for use in serialization
     * 
     */
    public SportEventProperties() {
    }

    // Sets all fifteen declared values in the same order as the JSON property order, leaving the
    // side map empty. Fourteen arguments are same-typed booleans, so swapping two of them still
    // compiles and silently stores the flags under the wrong keys.
    public SportEventProperties(boolean lineups, boolean extendedPlayerStats, boolean extendedTeamStats, boolean ballspotting, boolean commentary, boolean funFacts, boolean goalScorers, String scores, boolean gameClock, boolean deeperPlayByPlay, boolean deeperPlayerStats, boolean deeperTeamStats, boolean basicPlayByPlay, boolean basicPlayerStats, boolean basicTeamStats) {
        this.lineups = lineups;
        this.extendedPlayerStats = extendedPlayerStats;
        this.extendedTeamStats = extendedTeamStats;
        this.ballspotting = ballspotting;
        this.commentary = commentary;
        this.funFacts = funFacts;
        this.goalScorers = goalScorers;
        this.scores = scores;
        this.gameClock = gameClock;
        this.deeperPlayByPlay = deeperPlayByPlay;
        this.deeperPlayerStats = deeperPlayerStats;
        this.deeperTeamStats = deeperTeamStats;
        this.basicPlayByPlay = basicPlayByPlay;
        this.basicPlayerStats = basicPlayerStats;
        this.basicTeamStats = basicTeamStats;
    }

    // Each getter and setter carries the same key as its field, so renaming one annotation without
    // the others would split the value into two JSON properties.
    @JsonProperty("lineups")
    public boolean isLineups() {
        return lineups;
    }

    @JsonProperty("lineups")
    public void setLineups(boolean lineups) {
        this.lineups = lineups;
    }

    @JsonProperty("extended_player_stats")
    public boolean isExtendedPlayerStats() {
        return extendedPlayerStats;
    }

    @JsonProperty("extended_player_stats")
    public void setExtendedPlayerStats(boolean extendedPlayerStats) {
        this.extendedPlayerStats = extendedPlayerStats;
    }

    @JsonProperty("extended_team_stats")
    public boolean isExtendedTeamStats() {
        return extendedTeamStats;
    }

    @JsonProperty("extended_team_stats")
    public void setExtendedTeamStats(boolean extendedTeamStats) {
        this.extendedTeamStats = extendedTeamStats;
    }

    @JsonProperty("ballspotting")
    public boolean isBallspotting() {
        return ballspotting;
    }

    @JsonProperty("ballspotting")
    public void setBallspotting(boolean ballspotting) {
        this.ballspotting = ballspotting;
    }

    @JsonProperty("commentary")
    public boolean isCommentary() {
        return commentary;
    }

    @JsonProperty("commentary")
    public void setCommentary(boolean commentary) {
        this.commentary = commentary;
    }

    @JsonProperty("fun_facts")
    public boolean isFunFacts() {
        return funFacts;
    }

    @JsonProperty("fun_facts")
    public void setFunFacts(boolean funFacts) {
        this.funFacts = funFacts;
    }

    @JsonProperty("goal_scorers")
    public boolean isGoalScorers() {
        return goalScorers;
    }

    @JsonProperty("goal_scorers")
    public void setGoalScorers(boolean goalScorers) {
        this.goalScorers = goalScorers;
    }

    // Returns null when the key was absent or null in the input, or when the no-args constructor
    // was used and no setter was called.
    @JsonProperty("scores")
    public String getScores() {
        return scores;
    }

    @JsonProperty("scores")
    public void setScores(String scores) {
        this.scores = scores;
    }

    @JsonProperty("game_clock")
    public boolean isGameClock() {
        return gameClock;
    }

    @JsonProperty("game_clock")
    public void setGameClock(boolean gameClock) {
        this.gameClock = gameClock;
    }

    @JsonProperty("deeper_play_by_play")
    public boolean isDeeperPlayByPlay() {
        return deeperPlayByPlay;
    }

    @JsonProperty("deeper_play_by_play")
    public void setDeeperPlayByPlay(boolean deeperPlayByPlay) {
        this.deeperPlayByPlay = deeperPlayByPlay;
    }

    @JsonProperty("deeper_player_stats")
    public boolean isDeeperPlayerStats() {
        return deeperPlayerStats;
    }

    @JsonProperty("deeper_player_stats")
    public void setDeeperPlayerStats(boolean deeperPlayerStats) {
        this.deeperPlayerStats = deeperPlayerStats;
    }

    @JsonProperty("deeper_team_stats")
    public boolean isDeeperTeamStats() {
        return deeperTeamStats;
    }

    @JsonProperty("deeper_team_stats")
    public void setDeeperTeamStats(boolean deeperTeamStats) {
        this.deeperTeamStats = deeperTeamStats;
    }

    @JsonProperty("basic_play_by_play")
    public boolean isBasicPlayByPlay() {
        return basicPlayByPlay;
    }

    @JsonProperty("basic_play_by_play")
    public void setBasicPlayByPlay(boolean basicPlayByPlay) {
        this.basicPlayByPlay = basicPlayByPlay;
    }

    @JsonProperty("basic_player_stats")
    public boolean isBasicPlayerStats() {
        return basicPlayerStats;
    }

    @JsonProperty("basic_player_stats")
    public void setBasicPlayerStats(boolean basicPlayerStats) {
        this.basicPlayerStats = basicPlayerStats;
    }

    @JsonProperty("basic_team_stats")
    public boolean isBasicTeamStats() {
        return basicTeamStats;
    }

    @JsonProperty("basic_team_stats")
    public void setBasicTeamStats(boolean basicTeamStats) {
        this.basicTeamStats = basicTeamStats;
    }

    // Returns the stored map itself, not a copy, so changes a caller makes show up in later
    // serialization; on output each entry is written as a top-level key.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each key it cannot match to a declared property; a repeated name
    // replaces the earlier value, and a null value is stored as an entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
