// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerBedEnterEvent extends Event {
    public PlayerBedEnterEvent(Player player) {
        super(player);
    }
}
