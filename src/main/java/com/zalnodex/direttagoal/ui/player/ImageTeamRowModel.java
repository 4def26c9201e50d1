/*
 * Wraps one Role that is set at construction and never replaced. With isTeam true and isHeader
 * false, the list routes it to its team branch, where getRole supplies the row's data.
 */
package com.zalnodex.direttagoal.ui.player;

import com.zalnodex.direttagoal.dtos.playerV4.Role;

/**
 * One role of the player (isTeam true). PlayerAdapter shows it with the team layout.
 */
public class ImageTeamRowModel implements PlayerFragment.ListItem {

    private final Role role;

    public ImageTeamRowModel(Role role) {
        this.role = role;
    }

    public Role getRole() {
        return role;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isTeam() {
        return true;
    }
}
