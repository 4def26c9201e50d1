/*
 * Same shape as ResultFast, but the status is held as a SportEventStatusCamel. It holds event
 * data, the status and three string-keyed maps named red, yellow and yellowRed, and it has no
 * Jackson annotations, so serialization follows the getter names.
 */
package com.zalnodex.direttagoal.dtos.responses;

import java.util.HashMap;

/************************************************
 * Camelcase object for result of a match
 ***********************************************/
public class ResultFastCamel {
	
	
	/**
	 * Left null by both constructors; only setRed, setYellow and setYellowRed fill them, and each
	 * keeps the caller's map instance, not a copy.
	 */
	private HashMap<String, String> red;
	private HashMap<String,String> yellow;
	private HashMap<String, String> yellowRed;
	
    private SportEventFast sportEvent;
    private SportEventStatusCamel sportEventStatus;

   
    public ResultFastCamel() {
    }

  
    /**
     * Takes only the event and the status, so the three maps stay null.
     */
    public ResultFastCamel(SportEventFast sportEvent, SportEventStatusCamel sportEventStatus) {
        this.sportEvent = sportEvent;
        this.sportEventStatus = sportEventStatus;
    }


    public SportEventFast getSportEvent() {
        return sportEvent;
    }

  
    public void setSportEvent(SportEventFast sportEvent) {
        this.sportEvent = sportEvent;
    }

 
    public SportEventStatusCamel getSportEventStatus() {
        return sportEventStatus;
    }

   
    public void setSportEventStatus(SportEventStatusCamel sportEventStatus) {
        this.sportEventStatus = sportEventStatus;
    }

    public HashMap<String, String> getRed() {
		return red;
	}


	public void setRed(HashMap<String, String> red) {
		this.red = red;
	}


	public HashMap<String, String> getYellow() {
		return yellow;
	}


	public void setYellow(HashMap<String, String> yellow) {
		this.yellow = yellow;
	}


	public HashMap<String, String> getYellowRed() {
		return yellowRed;
	}


	public void setYellowRed(HashMap<String, String> yellowRed) {
		this.yellowRed = yellowRed;
	}

}
