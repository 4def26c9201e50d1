/*
 * Gathers everything shown for one match detail: formations, events keyed by string, facts, last
 * and next matches, status, odds markets grouped by key, and statistics. Every part starts null
 * except saved, which starts false, and quote, which starts as an empty map. So code reading quote
 * needs no null check unless setQuote was given null.
 */
package com.zalnodex.direttagoal.dtos.responses;

import java.util.HashMap;
import java.util.List;

public class MatchDetailCamelDTO {
    private  List<CompetitorCamel> formations= null;
    /**
     * Declared as HashMap rather than Map, so the setter accepts only a HashMap or a subclass of
     * it.
     */
    private HashMap<String, EventCamel> events= null;
    private  List<Fact> facts= null;
    /**
     * Boxed Boolean defaulting to false; setSaved(null) is accepted, and getSaved then returns
     * null.
     */
    private Boolean saved = false;
    private  LastNextMatchCamelDTO lastNextMatch= null;
    private SportEventStatusCamel sportEventStatus;

    public List<CompetitorCamel> getFormations() {
        return formations;
    }

    public void setFormations(List<CompetitorCamel> formations) {
        this.formations = formations;
    }

    public HashMap<String, EventCamel> getEvents() {
        return events;
    }

    public void setEvents(HashMap<String, EventCamel> events) {
        this.events = events;
    }

    public List<Fact> getFacts() {
        return facts;
    }

    public void setFacts(List<Fact> facts) {
        this.facts = facts;
    }

    public LastNextMatchCamelDTO getLastNextMatch() {
        return lastNextMatch;
    }

    public void setLastNextMatch(LastNextMatchCamelDTO lastNextMatch) {
        this.lastNextMatch = lastNextMatch;
    }

    public SportEventStatusCamel getSportEventStatus() {
        return sportEventStatus;
    }

    public void setSportEventStatus(SportEventStatusCamel sportEventStatus) {
        this.sportEventStatus = sportEventStatus;
    }

    /**
     * Has no access modifier, so classes in the same package can reach it directly without the
     * getter.
     */
    HashMap<String,List<Market>> quote= new HashMap<String, List<Market>>();

    private List<Statistics> statistics = null;

    public HashMap<String,List<Market>> getQuote() {
        return quote;
    }

    public void setQuote(HashMap<String,List<Market>> quote) {
        this.quote = quote;
    }

    public List<Statistics> getStatistics() {
        return statistics;
    }

    public void setStatistics(List<Statistics> statistics) {
        this.statistics = statistics;
    }

    public Boolean getSaved() {
        return saved;
    }

    public void setSaved(Boolean saved) {
        this.saved = saved;
    }
}
