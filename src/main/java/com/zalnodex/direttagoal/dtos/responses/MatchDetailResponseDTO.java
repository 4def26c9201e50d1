/*
 * Wraps a MatchDetailCamelDTO as the result of a ResponseModel reply, with constructors for
 * success, empty and error cases.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.zalnodex.direttagoal.dtos.ResponseModel;
import java.util.Date;

public class MatchDetailResponseDTO  extends ResponseModel {

    private MatchDetailCamelDTO result;


    public MatchDetailCamelDTO getResult() {
        return result;
    }
    public void setResult(MatchDetailCamelDTO result) {
        this.result = result;
    }
    public MatchDetailResponseDTO(MatchDetailCamelDTO result)
    {
        super();
        this.result = result;
    }
    public MatchDetailResponseDTO()
    {
       super();
    }

    /**
     * Error form: stamps the current time with new Date(), passes code and message up to
     * ResponseModel, and leaves result null.
     */
    public MatchDetailResponseDTO( String code,  String message)
    {
        super(new Date(), code, message);
        this.result=null;
    }
}
