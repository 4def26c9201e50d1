/*
 * Wraps one player-info result in the shared response envelope, either as a payload or as a coded
 * message.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.zalnodex.direttagoal.dtos.ResponseModel;
import com.zalnodex.direttagoal.dtos.playerV4.PlayerInfoResponseDTO;

import java.util.Date;

public class PlayerResponseDTO extends ResponseModel{

	private PlayerInfoResponseDTO result;

	public PlayerInfoResponseDTO getResult() {
		return result;
	}

	public void setResult(PlayerInfoResponseDTO result) {
		this.result = result;
	}

	public PlayerResponseDTO(PlayerInfoResponseDTO result) {
		super();
		this.result = result;
	}

	public PlayerResponseDTO() {
	}

	public PlayerResponseDTO(String code, String msg) {
		// Only this constructor passes a timestamp, taken as the current time when the object is
		// built, and the result stays null.
		super(new Date(), code, msg);
		this.result = null;
	}
	
}
