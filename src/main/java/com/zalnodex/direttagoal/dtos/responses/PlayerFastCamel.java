package com.zalnodex.direttagoal.dtos.responses;

/**
 * A player of a match event: id, name and type, as in Player.
 */
public class PlayerFastCamel extends Player {
}
