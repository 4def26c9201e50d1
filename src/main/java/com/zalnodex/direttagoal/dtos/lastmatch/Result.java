/*
 * Adds only its own serialVersionUID, so every JSON property comes from the inherited class.
 */
package com.zalnodex.direttagoal.dtos.lastmatch;

import java.io.Serializable;

/**
 * Same shape as the live result: sport_event and sport_event_status.
 */
public class Result extends com.zalnodex.direttagoal.dtos.liveresult.Result implements Serializable {

    private static final long serialVersionUID = 1L;
}
