/*
 * A list item holding one text string. Both isFanFact and isQuote1x2 return true. A check on
 * isQuote1x2 alone therefore matches this class as well as Quote1x2Model, and isFanFact is the
 * flag that separates the two.
 */
package com.zalnodex.direttagoal.ui.match_detail.model;

import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;

public class FactModel implements MatchDetailFragment.ListItem   {

    /**
     * Null until setText is called.
     */
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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
        return true;
    }

    @Override
    public boolean isQuote1x2() {
        return true;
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
