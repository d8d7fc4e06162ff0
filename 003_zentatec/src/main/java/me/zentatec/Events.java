/*
 * Listens for bed entry, respawn and game-mode change events and answers each with a chat message:
 * a private note to the sleeper, a server-wide broadcast when a player holding fm.admindeath
 * respawns, and a broadcast for every game-mode change. The listener is live only once its
 * constructor has run, because that is where it registers itself with the given plugin.
 */
package me.zentatec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Events implements Listener {
	
	public Events (Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

    @EventHandler
    public void bed(PlayerBedEnterEvent e) {
        Player p = e.getPlayer();
        p.sendMessage("[§cFM§f] " + ChatColor.YELLOW + "Engage sleepy-mode, setting spawn-point");
    }
    
    @EventHandler
    public void admindeath(PlayerRespawnEvent e) {
    Player p = e.getPlayer();
	if (p.hasPermission("fm.admindeath")) {
	Bukkit.broadcastMessage("[§cFM§f] " + ChatColor.YELLOW + "An admin died." + ChatColor.ITALIC + ChatColor.GRAY + " WIN!");
	}
    }
        
    @EventHandler
    public void gmchange(PlayerGameModeChangeEvent e) {
    Player p = e.getPlayer();
    Bukkit.broadcastMessage("[§cFM§f] " + ChatColor.YELLOW + p.getName() + " has activated cheatsy-doodles. (Gamemode)");
    }

}
