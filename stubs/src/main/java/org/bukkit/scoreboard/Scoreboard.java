// Stand-in for the Bukkit API's Scoreboard: which team holds each entry.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Team> entryTeams = new HashMap<>();

    public void setEntryTeam(String entry, Team team){
        entryTeams.put(entry, team);
    }

    public Team getEntryTeam(String entry){
        return entryTeams.get(entry);
    }
}
