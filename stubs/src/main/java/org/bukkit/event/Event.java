// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit.event;

import org.bukkit.entity.Player;

/** Every event here is caused by a player, and a handler may cancel it. */
public class Event {
    private final Player player;
    private boolean cancelled;

    public Event(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
