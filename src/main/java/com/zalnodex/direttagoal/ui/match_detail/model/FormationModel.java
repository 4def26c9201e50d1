/*
 * A list item that pairs a SportEvent with one CompetitorCamel for the home side and one for the
 * away side. Each of the three values is set and read independently through its own setter and
 * getter. isField returns true and every other flag returns false, the same flag pattern as
 * ScontriModel and StatisticsModel.
 */
package com.zalnodex.direttagoal.ui.match_detail.model;

import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.responses.CompetitorCamel;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;

public class FormationModel implements MatchDetailFragment.ListItem {


    /**
     * Null until setSportEvent is called. No check ties it to the two competitor values below.
     */
    private SportEvent sportEvent;
    /**
     * Home and away are kept in separate fields, so a consumer reads the side from the getter it
     * calls, not from any flag; isHome stays false here.
     */
    private CompetitorCamel formationHome;
    private CompetitorCamel formationAway;


    public SportEvent getSportEvent() {
        return sportEvent;
    }

    public void setSportEvent(SportEvent sportEvent) {
        this.sportEvent = sportEvent;
    }

    public CompetitorCamel getFormationHome() {
        return formationHome;
    }

    public void setFormationHome(CompetitorCamel formationHome) {
        this.formationHome = formationHome;
    }

    public CompetitorCamel getFormationAway() {
        return formationAway;
    }

    public void setFormationAway(CompetitorCamel formationAway) {
        this.formationAway = formationAway;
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
     * The only flag set for this class, so isField alone cannot tell it apart from the other shown
     * models that also return true.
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
