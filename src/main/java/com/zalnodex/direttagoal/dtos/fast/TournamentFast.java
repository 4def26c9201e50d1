/*
 * Converts the camel-case tournament response into the fast model: one tournament with its
 * category, season, match count and a map of matches, each rebuilt as a ResultFast. The converting
 * constructor copies the scalar fields, wraps category and season in new objects, then hands the
 * camel match map to fromPartiteCamelToPartite. That method turns the per-match red, yellow and
 * yellow-red card maps into one Event stream per match. The field-by-field constructor instead
 * stores every argument as given.
 */
package com.zalnodex.direttagoal.dtos.fast;

import android.util.Log;

import com.zalnodex.direttagoal.dtos.liveresult.Category;
import com.zalnodex.direttagoal.dtos.liveresult.SportEventStatus;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.EventAdditionalProperties;
import com.zalnodex.direttagoal.dtos.responses.ResultFastCamel;
import com.zalnodex.direttagoal.dtos.responses.SeasonFast;
import com.zalnodex.direttagoal.dtos.responses.TournamentFastCamel;

import java.util.HashMap;

public class TournamentFast{
    private String id;
    private String name;
    private int orderBy;
    private Category categoryFast;

    public int getNumMatch() {
        return numMatch;
    }

    public void setNumMatch(int numMatch) {
        this.numMatch = numMatch;
    }

    private int numMatch;

    public HashMap<String, ResultFast> getPartite() {
        return partite;
    }

    public void setPartite(HashMap<String, ResultFast> partite) {
        this.partite = partite;
    }

    /**
     * Match id to match; the keys come unchanged from the camel map's keys.
     */
    private HashMap<String, ResultFast> partite;

    private SeasonFast season;
    private String key;

    public TournamentFast(){

    }

    /**
     * Stores each argument directly, so the partite map is the caller's own instance and later
     * changes to it show through here.
     */
    public TournamentFast(SeasonFast season, String id, String name, Category categoryFast, int orderBy, HashMap<String, ResultFast> partite, int numMatch, String key) {
        this.id = id;
        this.numMatch = numMatch;
        this.name = name;
        this.categoryFast = categoryFast;
        this.orderBy = orderBy;
        this.partite = partite;
        this.season = season;
        this.key = key;
    }

    /**
     * key is not set here and stays null.
     */
    public TournamentFast(TournamentFastCamel tournamentFastCamel){
        this.setOrderBy(tournamentFastCamel.getOrderBy());
        this.setId(tournamentFastCamel.getId());
        this.setName(tournamentFastCamel.getName());
        this.setCategoryFast(new Category(tournamentFastCamel.getCategoryFast()));
        // A missing season becomes a SeasonFast with empty id and name rather than null, so right
        // after this constructor getSeason returns a non-null value.
        SeasonFast season = new SeasonFast(tournamentFastCamel.getSeason()!=null ? tournamentFastCamel.getSeason().getId() : "", tournamentFastCamel.getSeason()!=null ? tournamentFastCamel.getSeason().getName() : "");
        this.setSeason(season);
        this.setNumMatch(tournamentFastCamel.getNumMatch());
        // The camel match map must not be null, since the conversion calls keySet on it directly.
        this.setPartite(fromPartiteCamelToPartite(tournamentFastCamel.getPartite(), tournamentFastCamel.getName()));
    }

    /**
     * Builds a fresh map with one ResultFast per match id; the sport event is passed through while
     * the status is rebuilt by SportEventStatus's camel constructor. Cards from the three maps go
     * into one shared eventStream keyed by minute, processed red, then yellow, then yellow-red, so
     * a later kind overwrites an earlier one at the same minute: a red at "34" and a yellow at
     * "34" leave only a yellow_card event. tounamentName is used only for logging.
     */
    private HashMap<String, ResultFast> fromPartiteCamelToPartite(HashMap<String, ResultFastCamel> partiteCamel, String tounamentName){
        HashMap<String, ResultFast> partite = new HashMap<String, ResultFast>();
        for(String matchId: partiteCamel.keySet()){
            ResultFastCamel resultCamel = partiteCamel.get(matchId);
            ResultFast resultFast = new ResultFast();
            resultFast.setSportEvent(resultCamel.getSportEvent());
            resultFast.setSportEventStatus(new SportEventStatus(resultCamel.getSportEventStatus()));

            HashMap<String, Event> eventStream = new HashMap<String, Event>();

            // Null and empty card maps add nothing; the match still gets an empty, non-null
            // stream.
            if(resultCamel.getRed() != null && resultCamel.getRed().size()>0) {
                // The log reads competitors 0 and 1, so any match with cards needs at least two
                // competitors in its sport event.
                Log.w("", "Trovato cartellino rosso..." + tounamentName + ": " + resultFast.getSportEvent().getCompetitors().get(0).getName() + " vs " + resultFast.getSportEvent().getCompetitors().get(1).getName());
                for (String min : resultCamel.getRed().keySet()) {
                    Event event = new Event();
                    EventAdditionalProperties ev = new EventAdditionalProperties();
                    ev.setCompetitor(resultCamel.getRed().get(min));
                    event.setAdditionalProperties(ev);
                    // The minute key is parsed as the event id: a key such as "12" gives id 12,
                    // and a non-numeric key throws NumberFormatException.
                    event.setId(new Long(min));
                    event.setType("red_card");
                    eventStream.put(min, event);
                }
            }

            if(resultCamel.getYellow() != null && resultCamel.getYellow().size()>0) {
                Log.w("", "Trovato cartellino giallo..." + tounamentName + ": " + resultFast.getSportEvent().getCompetitors().get(0).getName() + " vs " + resultFast.getSportEvent().getCompetitors().get(1).getName());
                for (String min : resultCamel.getYellow().keySet()) {
                    Event event = new Event();
                    EventAdditionalProperties ev = new EventAdditionalProperties();
                    ev.setCompetitor(resultCamel.getYellow().get(min));
                    event.setAdditionalProperties(ev);
                    event.setId(new Long(min));
                    event.setType("yellow_card");
                    eventStream.put(min, event);
                }
            }

            if(resultCamel.getYellowRed() != null && resultCamel.getYellowRed().size()>0) {
                Log.w("", "Trovato cartellino rosso/giallo..." + tounamentName + ": " + resultFast.getSportEvent().getCompetitors().get(0).getName() + " vs " + resultFast.getSportEvent().getCompetitors().get(1).getName());
                for (String min : resultCamel.getYellowRed().keySet()) {
                    Event event = new Event();
                    EventAdditionalProperties ev = new EventAdditionalProperties();
                    ev.setCompetitor(resultCamel.getYellowRed().get(min));
                    event.setAdditionalProperties(ev);
                    event.setId(new Long(min));
                    event.setType("yellow_red_card");
                    eventStream.put(min, event);
                }
            }
            resultFast.setEventstream(eventStream);
            partite.put(matchId, resultFast);
        }
        return partite;
    }

    public SeasonFast getSeason() {
        return season;
    }

    public void setSeason(SeasonFast season) {
        this.season = season;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Category getCategoryFast() {
        return categoryFast;
    }

    public void setCategoryFast(Category categoryFast) {
        this.categoryFast = categoryFast;
    }
}
