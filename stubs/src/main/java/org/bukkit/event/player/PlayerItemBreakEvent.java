// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerItemBreakEvent extends Event {
    private final ItemStack item;

    public PlayerItemBreakEvent(Player player, ItemStack item) {
        super(player);
        this.item = item;
    }

    public ItemStack getBrokenItem() {
        return item;
    }
}
