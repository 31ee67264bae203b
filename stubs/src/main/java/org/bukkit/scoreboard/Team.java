// Stand-in for the Bukkit API's Team.
package org.bukkit.scoreboard;

public class Team {
    private final String prefix;
    private final String suffix;

    /**
     * Fixed here; Bukkit's Team has setters.
     */
    public Team(String prefix, String suffix){
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public String getPrefix(){
        return prefix;
    }

    public String getSuffix(){
        return suffix;
    }
}
