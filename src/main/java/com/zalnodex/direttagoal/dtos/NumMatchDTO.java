package com.zalnodex.direttagoal.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Classe che contiene 3 campi che rappresentano il numero di partite che si giocheranno
 */
public class NumMatchDTO {

    /**
     * JSON keys are uppercase and differ from the field names. Primitive long means a missing key
     * reads as 0, never null.
     */
    @JsonProperty("OTHER")        // Partite minori
    private long other;

    @JsonProperty("TOP")          // Partite principali
    private long top;

    @JsonProperty("SECOND")       // Partite minori
    private long second;

    public NumMatchDTO() { }

    public long getOther() {
        return other;
    }

    public void setOther(long other) {
        this.other = other;
    }

    public long getTop() {
        return top;
    }

    public void setTop(long top) {
        this.top = top;
    }

    public long getSecond() {
        return second;
    }

    public void setSecond(long second) {
        this.second = second;
    }
}
