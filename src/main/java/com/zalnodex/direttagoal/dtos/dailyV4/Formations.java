/*
 * Maps a JSON object with one "formations" property to a list of competitors through Jackson.
 */
package com.zalnodex.direttagoal.dtos.dailyV4;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalnodex.direttagoal.dtos.liveresult.Competitor;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "formations"
})
public class Formations {

    // Stays null until it is set, and NON_NULL then leaves it out of the output.
    @JsonProperty("formations")
    private List<Competitor> formations = null;

    public List<Competitor> getFormations() {
        return formations;
    }

    public void setFormations(List<Competitor> formations) {
        this.formations = formations;
    }



}
