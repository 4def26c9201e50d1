/*
 * Mutable holder for one match result that combines event data, its status object and three
 * string-keyed maps named red, yellow and yellowRed. It has no Jackson annotations, so any JSON
 * mapping follows the getter and setter names.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.zalnodex.direttagoal.dtos.liveresult.SportEventStatus;

import java.util.HashMap;

/************************************************
 * Object for result of a match
 ***********************************************/
public class ResultFast {
	
	
	/**
	 * The three maps start null and neither constructor sets them, so readers must expect null
	 * until the matching setter runs.
	 */
	private HashMap<String, String> red;
	private HashMap<String,String> yellow;
	private HashMap<String, String> yellowRed;
	
    private SportEventFast sportEvent;
    private SportEventStatus sportEventStatus;

   
    public ResultFast() {
    }

  
    public ResultFast(SportEventFast sportEvent, SportEventStatus sportEventStatus) {
        this.sportEvent = sportEvent;
        this.sportEventStatus = sportEventStatus;
    }


    public SportEventFast getSportEvent() {
        return sportEvent;
    }

  
    public void setSportEvent(SportEventFast sportEvent) {
        this.sportEvent = sportEvent;
    }

 
    public SportEventStatus getSportEventStatus() {
        return sportEventStatus;
    }

   
    public void setSportEventStatus(SportEventStatus sportEventStatus) {
        this.sportEventStatus = sportEventStatus;
    }

    public HashMap<String, String> getRed() {
		return red;
	}


	/**
	 * The map passed in is stored by reference, so later changes the caller makes to it are
	 * visible here.
	 */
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
