/*
 * Holds one string under the key type, read and written through the annotated getter and setter;
 * when it is null, NON_NULL omits the key. The value is kept as sent; nothing here splits it into
 * lines.
 */
package com.zalnodex.direttagoal.dtos.formers;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Formation of a team, as "4-4-2": the number of players of each line.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("type")
public class Formation implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("type")
    private String type;

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }
}
