/*
 * A list item holding only a match id string. isTracker returns true and every other flag returns
 * false, so isTracker is the flag that marks it.
 */
package com.zalnodex.direttagoal.ui.match_detail.model;

import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;

public class EventTrackerModel implements MatchDetailFragment.ListItem {

    /**
     * Null until setMatchId is called. Nothing here checks its format.
     */
    private String matchId;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    @Override
    public boolean isLast5() {
        return false;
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
        return true;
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
