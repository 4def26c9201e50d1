/*
 * Holds the common status of a reply; the three-argument constructor sets timestamp, code and
 * message, and leaves error false and errorMessage null.
 */
package com.zalnodex.direttagoal.dtos;

import java.util.Date;

/**
 * Envelope shared by the REST responses (the dtos.responses DTOs extend it). Gson reads the keys
 * timestamp, code, message, error and errorMessage.
 */
public class ResponseModel {

    private Date timestamp;
    private String code;
    private String message;
    private boolean error;
    private String errorMessage;

    public ResponseModel() {
    }

    public ResponseModel(Date timestamp, String code, String message) {
        this.timestamp = timestamp;
        this.code = code;
        this.message = message;
    }

    /**
     * False whenever the reply carries no error key, since the primitive keeps its default.
     */
    public boolean getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
