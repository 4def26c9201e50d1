/*
 * A list item for one bookmaker's odds on three outcomes, stored in the fields uno, ics and due,
 * each with its own trend string, plus a link. Every value is kept as a String exactly as set,
 * with no parsing or validation, so formatting and number handling fall to whoever reads it.
 * isQuote1x2 returns true, and so does FactModel's, so that flag alone does not identify this
 * class.
 */
package com.zalnodex.direttagoal.ui.match_detail.model;

import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;

public class Quote1x2Model implements MatchDetailFragment.ListItem   {

    /**
     * Null until setBookmaker is called, like every field here.
     */
    private String bookmaker;
    /**
     * Held as text, so a value such as "2.10" is neither parsed nor rounded here.
     */
    private String uno;
    private String ics;
    private String due;
    /**
     * Each trend field pairs with the odds field of the same prefix. Nothing keeps a pair in step
     * when only one of them is set.
     */
    private String unoTrend;
    private String icsTrend;
    private String dueTrend;
    /**
     * Stored as given, with no check on its format.
     */
    private String link;


    public String getUnoTrend() {
        return unoTrend;
    }

    public void setUnoTrend(String unoTrend) {
        this.unoTrend = unoTrend;
    }

    public String getIcsTrend() {
        return icsTrend;
    }

    public void setIcsTrend(String icsTrend) {
        this.icsTrend = icsTrend;
    }

    public String getDueTrend() {
        return dueTrend;
    }

    public void setDueTrend(String dueTrend) {
        this.dueTrend = dueTrend;
    }

    public String getBookmaker() {
        return bookmaker;
    }

    public void setBookmaker(String bookmaker) {
        this.bookmaker = bookmaker;
    }

    public String getUno() {
        return uno;
    }

    public void setUno(String uno) {
        this.uno = uno;
    }

    public String getIcs() {
        return ics;
    }

    public void setIcs(String ics) {
        this.ics = ics;
    }

    public String getDue() {
        return due;
    }

    public void setDue(String due) {
        this.due = due;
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

    /**
     * Returns true, which this class shares with FactModel.
     */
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
