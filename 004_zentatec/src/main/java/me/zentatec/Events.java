package me.zentatec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

// main event class
public class Events implements Listener {
	
	// create a constructor method to allow
	// for this class to access all methods
	// and classes of our main <<FunnyMessages.Java>> class
	static FunnyMessages plugin;
	/**
	 * The field is static, so every Events instance shares one plugin reference and the last one
	 * constructed sets it.
	 */
	public Events(FunnyMessages instance){
        this.plugin = instance;
	}
	/**
	 * Reads through the plugin on every call, so values loaded by /fm reload apply from the next
	 * event on.
	 */
	public FileConfiguration getConfig(){
		return this.plugin.getConfig();
	}
	
	//player enters the bed
	@EventHandler
	public void bed(PlayerBedEnterEvent e){
		Player p = e.getPlayer();
		p.sendMessage("[§cFM§f] " + ChatColor.YELLOW + "Engage sleepy-mode, setting spawn-point");
	}
	
	//player toggle flight
	@EventHandler
	public void flight(PlayerToggleFlightEvent e){
		Player p = e.getPlayer();
		// Fires whether flight is being turned on or off, and the broadcast reaches every online
		// player.
		Bukkit.broadcastMessage("[§cFM§f] " + ChatColor.YELLOW + p.getName() + " toggled flight-mode");
	}

	//player breaks an item
	@EventHandler
	public void breakitem(PlayerItemBreakEvent e){
		Player p = e.getPlayer();
		// The item is named by its material.
		p.sendMessage("[§cFM§f] " + ChatColor.YELLOW + "Your " + e.getBrokenItem().getType() + " just broke D':");
	}
	
	//player triggered a portal event
	@EventHandler
	public void portal(PlayerPortalEvent e){
		Player p = e.getPlayer();
		Bukkit.broadcastMessage("[§cFM§f] " + ChatColor.YELLOW + "Player " + p.getName() + " just went into a portal!");
	}

	//player levels up in experience points
	@EventHandler
	public void lvlup(PlayerLevelChangeEvent e){
		Player p = e.getPlayer();
		// Fires on any level change, including a drop, so only a rise is broadcast.
		if(e.getNewLevel() > e.getOldLevel()){
			Bukkit.broadcastMessage("[§cFM§f] " + ChatColor.YELLOW + p.getName() + " just leveled up! Player is now level " + e.getNewLevel());
		}
	}
	
	//player empties a bucket
	@EventHandler
	public void emptybucket(PlayerBucketEmptyEvent e){
		Player p = e.getPlayer();
		p.sendMessage("[§cFM§f] " + ChatColor.YELLOW + "§oEmptying buckets all day...");
	}
	
	//player fills a bucket
	@EventHandler
	public void FillBucket(PlayerBucketFillEvent e){
		Player p = e.getPlayer();
		p.sendMessage("[§cFM§f] " + ChatColor.YELLOW + "§oBucket filled all the way to the top!");
	}
	
	//player throws a bobber in the water
	@EventHandler
	public void fishing(PlayerFishEvent e){
		Player p = e.getPlayer();
		// PlayerFishEvent fires for each fishing state, such as casting, a bite or reeling in, so
		// this can appear several times per cast.
		p.sendMessage("[§cFM§f] " + ChatColor.YELLOW + "§oBait hooked up and ready to go...");
	}
	
	//player left the server
	@EventHandler
	public void leave(PlayerQuitEvent e){
		Player p = e.getPlayer();
		// Replaces the server's default quit line for everyone.
		e.setQuitMessage(ChatColor.RED + "I sense.. Someone left.." + p.getName() + " IT WAS YOUU!!");
	}
	
	//player joined the server
	@EventHandler
	public void join(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// Replaces the default join line; the broadcast below is a separate message that the
		// joiner also receives.
		e.setJoinMessage(ChatColor.DARK_AQUA + p.getName() + " just joined");
		Bukkit.broadcastMessage("[§cFM§f] §eGreetings, " + p.getName());
	}
	
	// admin dies
	@EventHandler
	public void admindeath(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("fm.admindeath")) {
			// A missing key reads as "enable"; any other value, in any case, suppresses the
			// broadcast. This runs on respawn, once per respawn.
			if(getConfig().getString("enable_admindeath", "enable").equalsIgnoreCase("enable")) {
				Bukkit.broadcastMessage("[§cFM§f] "+ChatColor.YELLOW+getConfig().getString("admindeath"));
			}else if(getConfig().getString("enable_admindeath", "disable").equalsIgnoreCase("disable")){}
		}
		if(!p.hasPermission("fm.admindeath")) {
			if(getConfig().getString("enable_admindeath", "enable").equalsIgnoreCase("enable")) {} 
			else if(getConfig().getString("enable_admindeath", "disable").equalsIgnoreCase("disable")){}
		}
	}
	
	// player's gamemode changed
	@EventHandler
	public void gmchange(PlayerGameModeChangeEvent e){
		Player p = e.getPlayer();
		// Only players holding fm.gamemode trigger this broadcast.
		if(p.hasPermission("fm.gamemode")) {
			if(getConfig().getString("enable_gm", "enable").equalsIgnoreCase("enable")) {
				
				// The event fires before the switch, so getGameMode() returns the mode being left;
				// e.getNewGameMode() holds the target.
				Bukkit.broadcastMessage("[§cFM§f] " + ChatColor.YELLOW + p.getName() + " " + plugin.getConfig().getString("gamemode")+"("+e.getNewGameMode()+")");
			}else if(getConfig().getString("enable_gm", "disable").equalsIgnoreCase("disable")){}
		}
	}
}
