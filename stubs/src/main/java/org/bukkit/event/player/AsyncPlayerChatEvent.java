// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** The format takes the player's name, then the message. */
public class AsyncPlayerChatEvent extends Event {
    private String format = "<%s> %s";

    public AsyncPlayerChatEvent(Player player) {
        super(player);
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
