/*
 * A list item for one bookmaker's under and over odds, each with a trend string, plus a link.
 * Every value is a String stored exactly as set, with no parsing or checks. isUnderOver returns
 * true and every other flag returns false. It is the only shown model with that flag, so
 * isUnderOver alone identifies it.
 */
package com.zalnodex.direttagoal.ui.match_detail.model;

import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;

public class QuoteUnderOverModel implements MatchDetailFragment.ListItem {


    /**
     * Null until setBookmaker is called, like every field here.
     */
    private String bookmaker;
    /**
     * Kept as text, so comparing odds or sorting by them needs parsing by the reader.
     */
    private String under;
    private String over;
    /**
     * Each trend pairs with the odds field of the same name. Nothing ties a pair together when
     * only one of them is updated.
     */
    private String underTrend;
    private String overTrend;
    /**
     * Stored as given, with no check on its format.
     */
    private String link;

    public String getBookmaker() {
        return bookmaker;
    }

    public void setBookmaker(String bookmaker) {
        this.bookmaker = bookmaker;
    }

    public String getUnder() {
        return under;
    }

    public void setUnder(String under) {
        this.under = under;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getUnderTrend() {
        return underTrend;
    }

    public void setUnderTrend(String underTrend) {
        this.underTrend = underTrend;
    }

    public String getOverTrend() {
        return overTrend;
    }

    public void setOverTrend(String overTrend) {
        this.overTrend = overTrend;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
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
        return true;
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
