// Stand-in for the Bukkit API's AsyncPlayerChatEvent: the format takes the name and the message.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
    private final String message;
    private String format;

    public AsyncPlayerChatEvent(Player player, String message, String format){
        super(player);
        this.message = message;
        this.format = format;
    }

    public String getMessage(){
        return message;
    }

    public String getFormat(){
        return format;
    }

    public void setFormat(String format){
        this.format = format;
    }
}
