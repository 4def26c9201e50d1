/*
 * Holds a set of match statistics as a Jackson bean: twenty long counters keyed by snake_case
 * names, a Totals object and a list of Team entries. When JSON is read, each known key is bound
 * through its annotated field or setter, and any other key goes to setAdditionalProperty. When
 * JSON is written, the known keys come out in the @JsonPropertyOrder sequence, followed by the
 * captured extras at top level through the any-getter. NON_NULL only drops totals, teams or a null
 * extra value, because the long counters are primitives and are always written, including 0.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.liveresultV4.Totals;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixes the output key order: the fifteen constructor counters come first, then totals and teams,
 * then penalties_missed, own_goals, red_cards, yellow_red_cards and substitutions, whatever order
 * the fields are declared in.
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
    "yellow_red_cards",
    "substitutions"
})
public class Statistics implements Serializable
{

	// A fixed serial version keeps Java serialization of this class matched across builds as long
	// as the field layout stays compatible.
	private static final long serialVersionUID = 7523811893073402917L;
    // own_goals, penalties_missed, red_cards, substitutions and yellow_red_cards are not
    // constructor parameters, so an instance built with the fifteen-argument constructor has them
    // at 0 until their setters run or JSON supplies them.
    @JsonProperty("own_goals")
    private long own_goals;
    @JsonProperty("penalties_missed")
    private long penalties_missed;
    @JsonProperty("red_cards")
    private long red_cards;
    @JsonProperty("substitutions")
    private long substitutions;
    // Null unless set, and while null, NON_NULL leaves the totals key out of the output.
    @JsonProperty("totals")
    private Totals totals;
    @JsonProperty("yellow_red_cards")
    private long yellow_red_cards;
    // Starts null rather than empty, so an instance without teams omits the key and getTeams
    // returns null; callers iterating the list must check first.
    @JsonProperty("teams")
    private List<Team> teams = null;
	// Marked ignored so the map itself is not written as a nested additionalProperties object; the
	// any-getter spreads its entries into the top level instead.
	@JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    // A JSON null or a missing key for any counter leaves it at 0, so after reading, a 0 cannot
    // show whether the input sent a zero or omitted the key.
    @JsonProperty("shots_off_target")
    private long shots_off_target;
    @JsonProperty("shots_total")
    private long shots_total;
    @JsonProperty("throw_ins")
    private long throw_ins;
    @JsonProperty("shots_on_target")
    private long shots_on_target;
    @JsonProperty("corner_kicks")
    private long corner_kicks;
    @JsonProperty("free_kicks")
    private long free_kicks;
    @JsonProperty("goal_kicks")
    private long goal_kicks;
    @JsonProperty("shots_saved")
    private long shots_saved;
    @JsonProperty("offsides")
    private long offsides;
    @JsonProperty("shots_blocked")
    private long shots_blocked;
    @JsonProperty("fouls")
    private long fouls;
    @JsonProperty("yellow_cards")
    private long yellow_cards;
    @JsonProperty("cards_given")
    private long cards_given;
    @JsonProperty("injuries")
    private long injuries;
    @JsonProperty("ball_possession")
    private long ball_possession;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Statistics() {
    }

    /**
     * 
     * @param shots_off_target
     * @param shots_on_target
     * @param shots_total
     * @param throw_ins
     * @param ball_possession
     * @param shots_saved
     * @param corner_kicks
     * @param offsides
     * @param fouls
     * @param free_kicks
     * @param shots_blocked
     * @param goal_kicks
     * @param injuries
     * @param yellow_cards
     * @param cards_given
     */
    public Statistics(long shots_off_target, long shots_total, long throw_ins, long shots_on_target, long corner_kicks, long free_kicks, long goal_kicks, long shots_saved, long offsides, long shots_blocked, long fouls, long yellow_cards, long cards_given, long injuries, long ball_possession) {
        // The fifteen long arguments follow the first fifteen entries of the property order, not
        // the javadoc list above. Because every one is a long, a swapped pair compiles without
        // complaint, for example fouls passed in the offsides slot. Worked case: new Statistics(3,
        // 10, 20, 7, 5, 12, 6, 4, 2, 1, 11, 2, 2, 0, 55) gives shots_off_target 3, shots_total 10,
        // throw_ins 20, shots_on_target 7, fouls 11 and ball_possession 55. own_goals,
        // penalties_missed, red_cards, substitutions and yellow_red_cards stay at 0, and totals
        // and teams stay null.
        this.shots_off_target = shots_off_target;
        this.shots_total = shots_total;
        this.throw_ins = throw_ins;
        this.shots_on_target = shots_on_target;
        this.corner_kicks = corner_kicks;
        this.free_kicks = free_kicks;
        this.goal_kicks = goal_kicks;
        this.shots_saved = shots_saved;
        this.offsides = offsides;
        this.shots_blocked = shots_blocked;
        this.fouls = fouls;
        this.yellow_cards = yellow_cards;
        this.cards_given = cards_given;
        this.injuries = injuries;
        this.ball_possession = ball_possession;
    }

    /**
     * 
     * @return
     *     The shots_off_target
     */
    @JsonProperty("shots_off_target")
    public long getShots_off_target() {
        return shots_off_target;
    }

    /**
     * 
     * @param shots_off_target
     *     The shots_off_target
     */
    @JsonProperty("shots_off_target")
    public void setShots_off_target(long shots_off_target) {
        this.shots_off_target = shots_off_target;
    }

    /**
     * 
     * @return
     *     The shots_total
     */
    @JsonProperty("shots_total")
    public long getShots_total() {
        // Nothing ties shots_total to the on-target, off-target or blocked counts; each setter
        // stores its value independently, so any consistency between them rests with the input or
        // the caller.
        return shots_total;
    }

    /**
     * 
     * @param shots_total
     *     The shots_total
     */
    @JsonProperty("shots_total")
    public void setShots_total(long shots_total) {
        this.shots_total = shots_total;
    }

    /**
     * 
     * @return
     *     The throw_ins
     */
    @JsonProperty("throw_ins")
    public long getThrow_ins() {
        return throw_ins;
    }

    /**
     * 
     * @param throw_ins
     *     The throw_ins
     */
    @JsonProperty("throw_ins")
    public void setThrow_ins(long throw_ins) {
        this.throw_ins = throw_ins;
    }

    /**
     * 
     * @return
     *     The shots_on_target
     */
    @JsonProperty("shots_on_target")
    public long getShots_on_target() {
        return shots_on_target;
    }

    /**
     * 
     * @param shots_on_target
     *     The shots_on_target
     */
    @JsonProperty("shots_on_target")
    public void setShots_on_target(long shots_on_target) {
        this.shots_on_target = shots_on_target;
    }

    /**
     * 
     * @return
     *     The corner_kicks
     */
    @JsonProperty("corner_kicks")
    public long getCorner_kicks() {
        return corner_kicks;
    }

    /**
     * 
     * @param corner_kicks
     *     The corner_kicks
     */
    @JsonProperty("corner_kicks")
    public void setCorner_kicks(long corner_kicks) {
        this.corner_kicks = corner_kicks;
    }

    /**
     * 
     * @return
     *     The free_kicks
     */
    @JsonProperty("free_kicks")
    public long getFree_kicks() {
        return free_kicks;
    }

    /**
     * 
     * @param free_kicks
     *     The free_kicks
     */
    @JsonProperty("free_kicks")
    public void setFree_kicks(long free_kicks) {
        this.free_kicks = free_kicks;
    }

    /**
     * 
     * @return
     *     The goal_kicks
     */
    @JsonProperty("goal_kicks")
    public long getGoal_kicks() {
        return goal_kicks;
    }

    /**
     * 
     * @param goal_kicks
     *     The goal_kicks
     */
    @JsonProperty("goal_kicks")
    public void setGoal_kicks(long goal_kicks) {
        this.goal_kicks = goal_kicks;
    }

    /**
     * 
     * @return
     *     The shots_saved
     */
    @JsonProperty("shots_saved")
    public long getShots_saved() {
        return shots_saved;
    }

    /**
     * 
     * @param shots_saved
     *     The shots_saved
     */
    @JsonProperty("shots_saved")
    public void setShots_saved(long shots_saved) {
        this.shots_saved = shots_saved;
    }

    /**
     * 
     * @return
     *     The offsides
     */
    @JsonProperty("offsides")
    public long getOffsides() {
        return offsides;
    }

    /**
     * 
     * @param offsides
     *     The offsides
     */
    @JsonProperty("offsides")
    public void setOffsides(long offsides) {
        this.offsides = offsides;
    }

    /**
     * 
     * @return
     *     The shots_blocked
     */
    @JsonProperty("shots_blocked")
    public long getShots_blocked() {
        return shots_blocked;
    }

    /**
     * 
     * @param shots_blocked
     *     The shots_blocked
     */
    @JsonProperty("shots_blocked")
    public void setShots_blocked(long shots_blocked) {
        this.shots_blocked = shots_blocked;
    }

    /**
     * 
     * @return
     *     The fouls
     */
    @JsonProperty("fouls")
    public long getFouls() {
        return fouls;
    }

    /**
     * 
     * @param fouls
     *     The fouls
     */
    @JsonProperty("fouls")
    public void setFouls(long fouls) {
        this.fouls = fouls;
    }

    /**
     * 
     * @return
     *     The yellow_cards
     */
    @JsonProperty("yellow_cards")
    public long getYellow_cards() {
        return yellow_cards;
    }

    /**
     * 
     * @param yellow_cards
     *     The yellow_cards
     */
    @JsonProperty("yellow_cards")
    public void setYellow_cards(long yellow_cards) {
        this.yellow_cards = yellow_cards;
    }

    /**
     * 
     * @return
     *     The cards_given
     */
    @JsonProperty("cards_given")
    public long getCards_given() {
        return cards_given;
    }

    /**
     * 
     * @param cards_given
     *     The cards_given
     */
    @JsonProperty("cards_given")
    public void setCards_given(long cards_given) {
        this.cards_given = cards_given;
    }

    /**
     * 
     * @return
     *     The injuries
     */
    @JsonProperty("injuries")
    public long getInjuries() {
        return injuries;
    }

    /**
     * 
     * @param injuries
     *     The injuries
     */
    @JsonProperty("injuries")
    public void setInjuries(long injuries) {
        this.injuries = injuries;
    }

    /**
     * 
     * @return
     *     The ball_possession
     */
    @JsonProperty("ball_possession")
    public long getBall_possession() {
        return ball_possession;
    }

    /**
     * 
     * @param ball_possession
     *     The ball_possession
     */
    @JsonProperty("ball_possession")
    public void setBall_possession(long ball_possession) {
        // Any long is accepted here, including negative values or values above 100; no range is
        // enforced.
        this.ball_possession = ball_possession;
    }

    /**
     * 
     * @return
     *     The totals
     */
    @JsonProperty("totals")
    public Totals getTotals() {
        return totals;
    }

    /**
     * 
     * @param totals
     *     The totals
     */
    @JsonProperty("totals")
    public void setTotals(Totals totals) {
        this.totals = totals;
    }

    // Returns the live map rather than a copy, so entries a caller adds here are written on the
    // next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // An unknown key seen twice keeps only its last value, since HashMap.put replaces the entry;
    // known keys never reach here because Jackson binds them to their own properties.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @return
     *     The teams
     */
    @JsonProperty("teams")
    public List<Team> getTeams() {
        return teams;
    }

    /**
     * 
     * @param teams
     *     The teams
     */
    @JsonProperty("teams")
    public void setTeams(List<Team> teams) {
        // The list is stored by reference, so changes the caller makes to it later show up in this
        // object and in its output.
        this.teams = teams;
    }

    /**
     * 
     * @return
     *     The penalties_missed
     */
    @JsonProperty("penalties_missed")
    public long getPenalties_missed() {
        return penalties_missed;
    }

    /**
     * 
     * @param penalties_missed
     *     The penalties_missed
     */
    @JsonProperty("penalties_missed")
    public void setPenalties_missed(long penalties_missed) {
        this.penalties_missed = penalties_missed;
    }

    /**
     * 
     * @return
     *     The own_goals
     */
    @JsonProperty("own_goals")
    public long getOwn_goals() {
        return own_goals;
    }

    /**
     * 
     * @param own_goals
     *     The own_goals
     */
    @JsonProperty("own_goals")
    public void setOwn_goals(long own_goals) {
        this.own_goals = own_goals;
    }

	// This accessor pair and the two pairs below carry no @JsonProperty. The annotated field and
	// the bean name derived from each getter, such as yellow_red_cards from getYellow_red_cards,
	// resolve to the same key, so Jackson binds each as one property.
	public long getYellow_red_cards() {
		return yellow_red_cards;
	}

	public void setYellow_red_cards(long yellow_red_cards) {
		this.yellow_red_cards = yellow_red_cards;
	}

    public long getRed_cards() {
		return red_cards;
	}

	public void setRed_cards(long red_cards) {
		this.red_cards = red_cards;
	}

	public long getSubstitutions() {
		return substitutions;
	}

	public void setSubstitutions(long substitutions) {
		this.substitutions = substitutions;
	}

}
