/*
 * Holds the player and a list of Role entries; with getters only, a deserializer must write the
 * two fields directly.
 */
package com.zalnodex.direttagoal.dtos.playerV4;

import com.zalnodex.direttagoal.dtos.statistics.Player;

import java.util.List;

/**
 * Result of the player request: the player and the teams he played for.
 */
public class PlayerInfoResponseDTO {

    private Player player;
    private List<Role> roles;

    public Player getPlayer() {
        return player;
    }

    public List<Role> getRoles() {
        return roles;
    }
}
