/*
 * Declares the app's Retrofit HTTP endpoints. Each method maps to a GET or PUT on a relative path
 * and returns a Call that the caller must execute or enqueue. Each argument fills the matching
 * {name} segment and is URL-encoded by Retrofit. For example, dailyOtherFast("d", "live") requests
 * old/dailyFastV2/d/live. Response bodies are converted to the named DTOs.
 */
package com.zalnodex.direttagoal.services;

import com.zalnodex.direttagoal.dtos.responses.DailyFastV2ListResponseDTO;
import com.zalnodex.direttagoal.dtos.responses.MatchDetailResponseDTO;
import com.zalnodex.direttagoal.dtos.responses.PlayerResponseDTO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface Networking {

    @GET("dailyFastV2/{type}")
    Call<DailyFastV2ListResponseDTO> dailyFast(@Path("type") String type);

    @GET("match/fast/{matchId}")
    Call<MatchDetailResponseDTO> matchDetailFast(@Path("matchId") String matchId);

    @GET("match/{matchId}")
    Call<MatchDetailResponseDTO> matchDetail(@Path("matchId") String matchId);

    @GET("old/dailyFastV2/{date}/{type}")
    Call<DailyFastV2ListResponseDTO> dailyOtherFast(@Path("date") String date, @Path("type") String type);

    @GET("player/{playerId}")
    Call<PlayerResponseDTO> player(@Path("playerId") String playerId);

    /**
     * All six values travel in the path and the PUT has no body. A null argument makes Retrofit
     * throw instead of building the request.
     */
    @PUT("savePlayer/{playerId}/{valoreMercato}/{valoreMercatoAggiornatoAl}/{valorePiuAltoData}/{valorePiuAltoValore}/" +
            "{scadenzaContratto}")
    Call<PlayerResponseDTO> savePlayer(@Path("playerId") String playerId, @Path("valoreMercato") String valoreMercato,
                                                      @Path("valoreMercatoAggiornatoAl") String valoreMercatoAggiornatoAl, @Path("valorePiuAltoData") String valorePiuAltoData,
                                                      @Path("valorePiuAltoValore") String valorePiuAltoValore,
                                                      @Path("scadenzaContratto") String scadenzaContratto);
}
