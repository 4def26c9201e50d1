/*
 * A list item holding two ResultCamel values, one for home and one for away, plus the SportEvent
 * they belong to. isLast5 returns true, and it is the only shown model that does, so that flag
 * alone identifies it. The fields are package-private, so classes in the same package can write
 * them directly without the setters.
 */
package com.zalnodex.direttagoal.ui.match_detail.model;

import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.responses.ResultCamel;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;

public class ScontriLast5Model implements MatchDetailFragment.ListItem {

    /**
     * Package-private, so it can be assigned directly from within this package. It stays null
     * until set.
     */
    ResultCamel matchHome;
    ResultCamel matchAway;
    /**
     * Null until setSportEvent is called. Nothing checks that it matches the two results.
     */
    SportEvent sportEvent;

    public ResultCamel getMatchHome() {
        return matchHome;
    }

    public void setMatchHome(ResultCamel matchHome) {
        this.matchHome = matchHome;
    }

    public ResultCamel getMatchAway() {
        return matchAway;
    }

    public void setMatchAway(ResultCamel matchAway) {
        this.matchAway = matchAway;
    }

    public SportEvent getSportEvent() {
        return sportEvent;
    }

    public void setSportEvent(SportEvent sportEvent) {
        this.sportEvent = sportEvent;
    }

    /**
     * The only shown model returning true here.
     */
    @Override
    public boolean isLast5() {
        return true;
    }

    @Override
    public boolean isHome() {
        return false;
    }

    @Override
    public boolean isFooter() {
        return false;
    }

    @Override
    public boolean isFanFact() {
        return false;
    }

    @Override
    public boolean isQuote1x2() {
        return false;
    }

    @Override
    public boolean isUnderOver() {
        return false;
    }


    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isTracker() {
        return false;
    }

    @Override
    public boolean isField() {
        return false;
    }

    @Override
    public boolean isClassifica() {
        return false;
    }

}
