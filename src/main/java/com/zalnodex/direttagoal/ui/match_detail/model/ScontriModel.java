/*
 * A list item holding one ResultCamel, lastNextMatch, plus two int values for the score text
 * colour and the score colour. Both ints start at 0 until their setters run, and the result stays
 * null until set. isField returns true, a flag this class shares with three other shown models, so
 * isField does not identify it.
 */
package com.zalnodex.direttagoal.ui.match_detail.model;

import com.zalnodex.direttagoal.dtos.responses.ResultCamel;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;

public class ScontriModel implements MatchDetailFragment.ListItem {

    /**
     * Package-private and null until setLastNextMatch is called.
     */
    ResultCamel lastNextMatch;
    /**
     * Both colour ints default to 0 when never set. Nothing here checks whether a value is a
     * resource id or a colour value.
     */
    int scoreTextColor;
    int scoreColor;

    public int getScoreTextColor() {
        return scoreTextColor;
    }

    public void setScoreTextColor(int scoreTextColor) {
        this.scoreTextColor = scoreTextColor;
    }

    public int getScoreColor() {
        return scoreColor;
    }

    public void setScoreColor(int scoreColor) {
        this.scoreColor = scoreColor;
    }

    public ResultCamel getLastNextMatch() {
        return lastNextMatch;
    }

    public void setLastNextMatch(ResultCamel lastNextMatch) {
        this.lastNextMatch = lastNextMatch;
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

    /**
     * The only true flag here, shared with ClassificaModel, FormationModel and StatisticsModel.
     */
    @Override
    public boolean isField() {
        return true;
    }

    @Override
    public boolean isClassifica() {
        return false;
    }

}
