/*
 * A match-detail list item that carries a Season. It is one of four shown models whose isField
 * returns true, and the only shown model whose isClassifica returns true. That last flag is
 * therefore the only flag that tells it apart from FormationModel, ScontriModel and
 * StatisticsModel.
 */
package com.zalnodex.direttagoal.ui.match_detail.model;

import com.zalnodex.direttagoal.dtos.dailyV4.Season;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;

public class ClassificaModel implements MatchDetailFragment.ListItem {

    /**
     * Stays null until setSeason is called, and the getter returns it as set.
     */
    private Season season;

    public Season getSeason() {
        return season;
    }

    public void setSeason(Season season) {
        this.season = season;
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
        return false;
    }


    @Override
    public boolean isField() {
        return true;
    }

    @Override
    public boolean isClassifica() {
        return true;
    }

}
