/*
 * A list item carrying one header string. It is the only shown model whose isHeader returns true.
 * StatisticheAdapter relies on that to give it the header layout, cast it to this class, and show
 * getHeader as the row text.
 */
package com.zalnodex.direttagoal.ui.match_detail.model;

import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;

public class EventHeaderModel implements MatchDetailFragment.ListItem {

    /**
     * Null until setHeader is called. The adapter passes it straight to setText.
     */
    private String header;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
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
        return true;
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
