/*
 * Groups four lists of ResultCamel under separate properties, each starting null. The setters keep
 * the given list reference, so later edits a caller makes to that list change what this object
 * holds.
 */
package com.zalnodex.direttagoal.dtos.responses;

import java.util.List;

public class LastNextMatchCamelDTO {
    private  List<ResultCamel> lastCompetition1= null;
    private  List<ResultCamel> lastCompetition2= null;
    private  List<ResultCamel> lastMatch= null;
    private  List<ResultCamel> nextMatch= null;
    public  List<ResultCamel> getLastCompetition1() {
        return lastCompetition1;
    }
    public void setLastCompetition1( List<ResultCamel> lastCompetition1) {
        this.lastCompetition1 = lastCompetition1;
    }
    public  List<ResultCamel> getLastCompetition2() {
        return lastCompetition2;
    }
    public void setLastCompetition2( List<ResultCamel> lastCompetition2) {
        this.lastCompetition2 = lastCompetition2;
    }
    public  List<ResultCamel> getLastMatch() {
        return lastMatch;
    }
    public void setLastMatch( List<ResultCamel> lastMatch) {
        this.lastMatch = lastMatch;
    }
    public  List<ResultCamel> getNextMatch() {
        return nextMatch;
    }
    public void setNextMatch( List<ResultCamel> nextMatch) {
        this.nextMatch = nextMatch;
    }
}
