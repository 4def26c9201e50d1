/*
 * A list item holding a home count, an away count and a label. StatisticheAdapter binds it as a
 * statistic row, drawing a bar from numHome's share of numHome plus numAway. Values are stored as
 * given, with no range check. The no-arg constructor leaves both counts at 0 and the label null,
 * which the adapter shows as the text "null" next to a bar of width 0.
 */
package com.zalnodex.direttagoal.ui.match_detail.model;

import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;

public class StatisticsModel implements MatchDetailFragment.ListItem {

    /**
     * Both counts are long. The adapter turns their sum into an int through a string, so a sum
     * beyond int range fails there, not here.
     */
    private long numHome;
    private long numAway;
    /**
     * Null when the no-arg constructor is used and setLabel is not called.
     */
    private String label;

    public StatisticsModel() {
    }

    /**
     * Stores the three values unchanged. For example, (6, 4, label) gives the adapter a bar 60
     * percent of the screen width.
     */
    public StatisticsModel(long numHome, long numAway, String label) {
        this.numHome = numHome;
        this.numAway = numAway;
        this.label = label;
    }

    public long getNumHome() {
        return numHome;
    }

    public void setNumHome(long numHome) {
        this.numHome = numHome;
    }

    public long getNumAway() {
        return numAway;
    }

    public void setNumAway(long numAway) {
        this.numAway = numAway;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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
     * Returns false, so StatisticheAdapter picks the statistic layout and casts the item to this
     * class.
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
        return true;
    }

    @Override
    public boolean isClassifica() {
        return false;
    }

}
