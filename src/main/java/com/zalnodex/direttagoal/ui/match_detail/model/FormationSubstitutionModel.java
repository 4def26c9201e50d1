/*
 * A list item holding one SportEvent and a pair of PlayerCamel values, one for the home side and
 * one for the away side. Every type flag returns false, so no flag identifies it, and a consumer
 * has to check its class to recognise it. All three fields start null and are independent of one
 * another.
 */
package com.zalnodex.direttagoal.ui.match_detail.model;

import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.responses.PlayerCamel;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;

public class FormationSubstitutionModel implements MatchDetailFragment.ListItem {


    /**
     * Null until setSportEvent is called. The two players are stored separately and either may
     * stay null.
     */
    private SportEvent sportEvent;
    /**
     * The side is fixed by which field holds the player, not by isHome, which is always false
     * here.
     */
    private PlayerCamel playerHome;
    private PlayerCamel playerAway;


    public SportEvent getSportEvent() {
        return sportEvent;
    }

    public void setSportEvent(SportEvent sportEvent) {
        this.sportEvent = sportEvent;
    }

    public PlayerCamel getPlayerHome() {
        return playerHome;
    }

    public void setPlayerHome(PlayerCamel playerHome) {
        this.playerHome = playerHome;
    }

    public PlayerCamel getPlayerAway() {
        return playerAway;
    }

    public void setPlayerAway(PlayerCamel playerAway) {
        this.playerAway = playerAway;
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


    /**
     * Returns false, so StatisticheAdapter would treat this item as a statistic row.
     */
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
