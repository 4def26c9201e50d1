/*
 * Holds one set of match statistics as Jackson-mapped counters, plus a nested totals object and a
 * list of teams, and is serializable with standard Java serialization. Instances come from JSON
 * through the no-args constructor and setters, from fifteen positional counters, or from a
 * response-layer Statistics whose snake_case getters are copied field by field. Unknown JSON keys
 * are kept in a side map and written back out with the declared ones. No value is computed: every
 * counter is stored exactly as it is received.
 */
package com.zalnodex.direttagoal.dtos.liveresultV4;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.lastmatch.Team;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only teams and totals can be left out by NON_NULL; every counter is a primitive long and is
 * always written, zeros included, and substitutions, missing from the order list, is written after
 * the listed keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "shots_off_target",
    "shots_total",
    "throw_ins",
    "shots_on_target",
    "corner_kicks",
    "free_kicks",
    "goal_kicks",
    "shots_saved",
    "offsides",
    "shots_blocked",
    "fouls",
    "yellow_cards",
    "cards_given",
    "injuries",
    "ball_possession",
    "totals",
    "teams",
    "penalties_missed",
    "own_goals",
    "red_cards",
    "yellow_red_cards"
})
public class Statistics implements Serializable
{

    // Standard Java serialization checks this value when reading; changing it breaks reading
    // instances stored earlier.
    private final static long serialVersionUID = 7523811893073402917L;
    // Neither constructor sets this list; it stays null until JSON input or setTeams provides it,
    // and while null it is omitted from output.
    @JsonProperty("teams")
    private List<Team> teams = null;
    // Receives every JSON key not declared here through setAdditionalProperty; it starts empty and
    // never holds declared keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    // Every counter is a primitive long, so a missing key reads as 0, indistinguishable from a
    // real count of zero.
    @JsonProperty("shots_off_target")
    private long shotsOffTarget;
    @JsonProperty("shots_total")
    private long shotsTotal;
    @JsonProperty("throw_ins")
    private long throwIns;
    @JsonProperty("shots_on_target")
    private long shotsOnTarget;
    @JsonProperty("corner_kicks")
    private long cornerKicks;
    @JsonProperty("free_kicks")
    private long freeKicks;
    @JsonProperty("goal_kicks")
    private long goalKicks;
    @JsonProperty("shots_saved")
    private long shotsSaved;
    @JsonProperty("offsides")
    private long offsides;
    @JsonProperty("shots_blocked")
    private long shotsBlocked;
    @JsonProperty("fouls")
    private long fouls;
    @JsonProperty("yellow_cards")
    private long yellowCards;
    @JsonProperty("cards_given")
    private long cardsGiven;
    @JsonProperty("injuries")
    private long injuries;
    @JsonProperty("ball_possession")
    private long ballPossession;
    @JsonProperty("red_cards")
    private long redCards;
    @JsonProperty("own_goals")
    private long ownGoals;
    @JsonProperty("penalties_missed")
    private long penaltiesMissed;
    // A nested object that is null when absent, and then omitted from output.
    @JsonProperty("totals")
    private Totals totals;
    @JsonProperty("yellow_red_cards")
    private long yellowRedCards;
    // Set only through JSON, setSubstitutions or the copy constructor; the fifteen-argument
    // constructor leaves it at 0.
    @JsonProperty("substitutions")
    private long substitutions;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Statistics() {
    }

    // Fills the fifteen counters in the order of the parameter list; redCards, ownGoals,
    // penaltiesMissed, yellowRedCards and substitutions stay 0, and totals and teams stay null.
    // All arguments are longs, so a swapped pair still compiles and stores counts under the wrong
    // keys.
    public Statistics(long shotsOffTarget, long shotsTotal, long throwIns, long shotsOnTarget, long cornerKicks, long freeKicks, long goalKicks, long shotsSaved, long offsides, long shotsBlocked, long fouls, long yellowCards, long cardsGiven, long injuries, long ballPossession) {
        this.shotsOffTarget = shotsOffTarget;
        this.shotsTotal = shotsTotal;
        this.throwIns = throwIns;
        this.shotsOnTarget = shotsOnTarget;
        this.cornerKicks = cornerKicks;
        this.freeKicks = freeKicks;
        this.goalKicks = goalKicks;
        this.shotsSaved = shotsSaved;
        this.offsides = offsides;
        this.shotsBlocked = shotsBlocked;
        this.fouls = fouls;
        this.yellowCards = yellowCards;
        this.cardsGiven = cardsGiven;
        this.injuries = injuries;
        this.ballPossession = ballPossession;
    }

    // Copies each counter from the response-layer object by its snake_case getter into the
    // matching camelCase field; the argument is dereferenced at once, so it must not be null.
    // teams is not copied and stays null.
    public Statistics(com.zalnodex.direttagoal.dtos.responses.Statistics statistics) {
        this.ballPossession = statistics.getBall_possession();
        this.redCards = statistics.getRed_cards();
        this.ownGoals = statistics.getOwn_goals();
        this.penaltiesMissed = statistics.getPenalties_missed();
        this.shotsOffTarget = statistics.getShots_off_target();
        this.shotsTotal = statistics.getShots_total();
        this.throwIns = statistics.getThrow_ins();
        this.shotsOnTarget = statistics.getShots_on_target();
        this.cornerKicks = statistics.getCorner_kicks();
        this.freeKicks = statistics.getFree_kicks();
        this.goalKicks = statistics.getGoal_kicks();
        this.shotsSaved = statistics.getShots_saved();
        this.offsides = statistics.getOffsides();
        this.shotsBlocked = statistics.getShots_blocked();
        this.fouls = statistics.getFouls();
        this.yellowCards = statistics.getYellow_cards();
        this.cardsGiven = statistics.getCards_given();
        this.injuries = statistics.getInjuries();
        this.ballPossession = statistics.getBall_possession();
        // Copies the reference, not the object, so this instance and the source share one Totals,
        // and changing it through either is visible through both.
        this.totals = statistics.getTotals();
        this.yellowRedCards = statistics.getYellow_red_cards();
        this.substitutions = statistics.getSubstitutions();
    }

    @JsonProperty("shots_off_target")
    public long getShotsOffTarget() {
        return shotsOffTarget;
    }

    @JsonProperty("shots_off_target")
    public void setShotsOffTarget(long shotsOffTarget) {
        this.shotsOffTarget = shotsOffTarget;
    }

    @JsonProperty("shots_total")
    public long getShotsTotal() {
        return shotsTotal;
    }

    @JsonProperty("shots_total")
    public void setShotsTotal(long shotsTotal) {
        this.shotsTotal = shotsTotal;
    }

    @JsonProperty("throw_ins")
    public long getThrowIns() {
        return throwIns;
    }

    @JsonProperty("throw_ins")
    public void setThrowIns(long throwIns) {
        this.throwIns = throwIns;
    }

    @JsonProperty("shots_on_target")
    public long getShotsOnTarget() {
        return shotsOnTarget;
    }

    @JsonProperty("shots_on_target")
    public void setShotsOnTarget(long shotsOnTarget) {
        this.shotsOnTarget = shotsOnTarget;
    }

    @JsonProperty("corner_kicks")
    public long getCornerKicks() {
        return cornerKicks;
    }

    @JsonProperty("corner_kicks")
    public void setCornerKicks(long cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    @JsonProperty("free_kicks")
    public long getFreeKicks() {
        return freeKicks;
    }

    @JsonProperty("free_kicks")
    public void setFreeKicks(long freeKicks) {
        this.freeKicks = freeKicks;
    }

    @JsonProperty("goal_kicks")
    public long getGoalKicks() {
        return goalKicks;
    }

    @JsonProperty("goal_kicks")
    public void setGoalKicks(long goalKicks) {
        this.goalKicks = goalKicks;
    }

    @JsonProperty("shots_saved")
    public long getShotsSaved() {
        return shotsSaved;
    }

    @JsonProperty("shots_saved")
    public void setShotsSaved(long shotsSaved) {
        this.shotsSaved = shotsSaved;
    }

    @JsonProperty("offsides")
    public long getOffsides() {
        return offsides;
    }

    @JsonProperty("offsides")
    public void setOffsides(long offsides) {
        this.offsides = offsides;
    }

    @JsonProperty("shots_blocked")
    public long getShotsBlocked() {
        return shotsBlocked;
    }

    @JsonProperty("shots_blocked")
    public void setShotsBlocked(long shotsBlocked) {
        this.shotsBlocked = shotsBlocked;
    }

    @JsonProperty("fouls")
    public long getFouls() {
        return fouls;
    }

    @JsonProperty("fouls")
    public void setFouls(long fouls) {
        this.fouls = fouls;
    }

    @JsonProperty("yellow_cards")
    public long getYellowCards() {
        return yellowCards;
    }

    @JsonProperty("yellow_cards")
    public void setYellowCards(long yellowCards) {
        this.yellowCards = yellowCards;
    }

    @JsonProperty("cards_given")
    public long getCardsGiven() {
        return cardsGiven;
    }

    @JsonProperty("cards_given")
    public void setCardsGiven(long cardsGiven) {
        this.cardsGiven = cardsGiven;
    }

    @JsonProperty("injuries")
    public long getInjuries() {
        return injuries;
    }

    @JsonProperty("injuries")
    public void setInjuries(long injuries) {
        this.injuries = injuries;
    }

    @JsonProperty("ball_possession")
    public long getBallPossession() {
        return ballPossession;
    }

    @JsonProperty("ball_possession")
    public void setBallPossession(long ballPossession) {
        this.ballPossession = ballPossession;
    }

    // May return null; see the field for when.
    @JsonProperty("totals")
    public Totals getTotals() {
        return totals;
    }

    @JsonProperty("totals")
    public void setTotals(Totals totals) {
        this.totals = totals;
    }

    // Returns the live map, not a copy; on output Jackson writes each entry as a top-level key
    // alongside the declared properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called once for each undeclared key; a repeated name overwrites the earlier value, so the
    // last one in the input wins.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Returns the stored list itself, or null when none was supplied.
    @JsonProperty("teams")
    public List<Team> getTeams() {
        return teams;
    }

    @JsonProperty("teams")
    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }

    @JsonProperty("penalties_missed")
    public long getPenaltiesMissed() {
        return penaltiesMissed;
    }

    @JsonProperty("penalties_missed")
    public void setPenaltiesMissed(long penaltiesMissed) {
        this.penaltiesMissed = penaltiesMissed;
    }

    @JsonProperty("own_goals")
    public long getOwnGoals() {
        return ownGoals;
    }

    @JsonProperty("own_goals")
    public void setOwnGoals(long ownGoals) {
        this.ownGoals = ownGoals;
    }

    // These accessors carry no annotation, so Jackson pairs them with the annotated field by
    // property name, and the JSON key stays "yellow_red_cards".
    public long getYellowRedCards() {
        return yellowRedCards;
    }

    public void setYellowRedCards(long yellowRedCards) {
        this.yellowRedCards = yellowRedCards;
    }

    // Paired the same way with its field, so the key stays "red_cards".
    public long getRedCards() {
        return redCards;
    }

    public void setRedCards(long redCards) {
        this.redCards = redCards;
    }
    
    // Paired with its field, so input and output still use the "substitutions" key.
    public long getSubstitutions() {
        return substitutions;
    }

    public void setSubstitutions(long substitutions) {
        this.substitutions = substitutions;
    }

}
