/*
 * Declares private away and home event maps with no getters or setters.
 */
package com.zalnodex.direttagoal.dtos.SocketIO;

import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;

import java.util.HashMap;

public class LastEventsHomeAwayDTO {

    private HashMap<String, Event> away;
    private HashMap<String, Event> home;

}
