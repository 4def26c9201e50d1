/*
 * Wraps a list of TournamentFastCamel items as the result of a ResponseModel reply.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.zalnodex.direttagoal.dtos.ResponseModel;
import java.util.List;

public class DailyFastV2ListResponseDTO extends ResponseModel {
    private List< TournamentFastCamel> result;

    public  List< TournamentFastCamel> getResult() {
        return result;
    }
    public void setResult( List< TournamentFastCamel> result) {
        this.result = result;
    }
    /**
     * This is the only constructor, so the list must be given when the object is made; a null list
     * is stored as is.
     */
    public DailyFastV2ListResponseDTO( List< TournamentFastCamel> result) {
        this.result = result;
    }
}
