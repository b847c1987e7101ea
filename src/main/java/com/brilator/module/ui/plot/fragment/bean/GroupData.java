package com.brilator.module.ui.plot.fragment.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable bean of a team name, a description and a list of CommandData entries.
 */
@Keep
public class GroupData implements Serializable {
    private String teamDesc;
    private String teamName;

    private List<CommandData> users;

    public String getTeamDesc() {
        return teamDesc;
    }

    public String getTeamName() {
        return teamName;
    }

    /**
     * Returns the stored list itself, so callers' changes affect this object; it is null until
     * set.
     */
    public List<CommandData> getUsers() {
        return users;
    }

    public void setTeamDesc(String teamDesc) {
        this.teamDesc = teamDesc;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Keeps a reference to the caller's list without copying it.
     */
    public void setUsers(List<CommandData> users) {
        this.users = users;
    }
}
