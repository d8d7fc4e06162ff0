/*
 * Enforces the configured rules for block placing, bucket emptying and block breaking, and reminds
 * operators on join to run /ez reload. Each handler reads the live config through getConfig on
 * every event. Settings are compared, ignoring case, with the words "enable" and "disable". A
 * handler may set the cancelled flag several times, and the last assignment wins. The "override"
 * setting decides whether holders of ezblocks.override skip the checks or face them like every
 * other player.
 */
package me.zentatec;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Events implements Listener{
	/**
	 * Owning plugin, used only to reach its current configuration.
	 */
	EzBlocks plugin;
	
	public Events(EzBlocks instance){
		plugin = instance;
	}
	
	/**
	 * Delegates on every call instead of caching, so values loaded by reloadConfig are seen by the
	 * next event.
	 */
	public FileConfiguration getConfig(){
		return plugin.getConfig();
	}
	
	/**
	 * Sends the reload reminder to operators on every join, not only the first; non-operators get
	 * nothing.
	 */
	@EventHandler
	public void opJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		if(p.isOp()){
			p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.GREEN + "First time running this plugin? Do /ez reload to make it function.");
		}
		else if(!p.isOp()){
			
		}
	}
    
	@SuppressWarnings("deprecation")
        @EventHandler(ignoreCancelled = true)
        public void onBlock(BlockPlaceEvent e){
		Player p = e.getPlayer();
		// With override "enable", players lacking ezblocks.override go through the per-block
		// checks below, and holders are uncancelled afterwards.
		if(getConfig().getString("override", "enable").equalsIgnoreCase("enable")){
			if(!p.hasPermission("ezblocks.override")){
				if(e.getBlock().getType() == Material.BEDROCK){
					// Each material uses a pair of checks: "enable" leaves the event uncancelled,
					// and "disable" cancels it and tells the player. Any other value, e.g. "yes",
					// matches neither, so the event keeps whatever state it already had.
					if(getConfig().getString("Bedrock", "enable").equalsIgnoreCase("enable")){
						e.setCancelled(false);				
					}
					if(getConfig().getString("Bedrock" , "disable").equalsIgnoreCase("disable")){
						e.setCancelled(true);
						// The message labels the block with its Material name, e.g. BEDROCK.
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot place " + e.getBlock().getType().toString());
					}
				}
				if(e.getBlock().getType() == Material.OBSIDIAN){
					if(getConfig().getString("Obsidian", "enable").equalsIgnoreCase("enable")){
						e.setCancelled(false);				
					}
					if(getConfig().getString("Obsidian" , "disable").equalsIgnoreCase("disable")){
						e.setCancelled(true);
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot place " + e.getBlock().getType().toString());
					}
				}
				// Block types are tested one after another, but a block has a single type, so at
				// most one of these sections acts per event.
				if(e.getBlock().getType() == Material.LAVA){
					if(getConfig().getString("Lava", "enable").equalsIgnoreCase("enable")){
						e.setCancelled(false);				
					}
					if(getConfig().getString("Lava" , "disable").equalsIgnoreCase("disable")){
						e.setCancelled(true);
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot place " + e.getBlock().getType().toString());
					}
				}
				if(e.getBlock().getType() == Material.FIRE){
					if(getConfig().getString("Fire", "enable").equalsIgnoreCase("disable")){
						e.setCancelled(false);				
					}
					if(getConfig().getString("Fire" , "disable").equalsIgnoreCase("disable")){
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot place " + e.getBlock().getType().toString());
						e.setCancelled(true);
					}
				}
				if(e.getBlock().getType() == Material.WATER){
					if(getConfig().getString("Water", "enable").equalsIgnoreCase("enable")){
						e.setCancelled(false);				
					}
					if(getConfig().getString("Water" , "disable").equalsIgnoreCase("disable")){
						e.setCancelled(true);
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot place " + e.getBlock().getType().toString());
					}
				}
			}
			
			// Players holding ezblocks.override may place every block; a cancellation from another
			// plugin never reaches this handler.
			if(p.hasPermission("ezblocks.override")){
				e.setCancelled(false);
			}
		}
		// With override "disable" the same per-block rules apply to every player, including
		// holders of ezblocks.override.
		if(getConfig().getString("override", "disable").equalsIgnoreCase("disable")){
				if(e.getBlock().getType() == Material.BEDROCK){
					if(getConfig().getString("Bedrock", "enable").equalsIgnoreCase("enable")){
						e.setCancelled(false);				
					}
					if(getConfig().getString("Bedrock" , "disable").equalsIgnoreCase("disable")){
						e.setCancelled(true);
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot place " + e.getBlock().getType().toString());
					}
				}
				if(e.getBlock().getType() == Material.OBSIDIAN){
					if(getConfig().getString("Obsidian", "enable").equalsIgnoreCase("enable")){
						e.setCancelled(false);				
					}
					if(getConfig().getString("Obsidian" , "disable").equalsIgnoreCase("disable")){
						e.setCancelled(true);
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot place " + e.getBlock().getType().toString());
					}
				}
				if(e.getBlock().getType() == Material.FIRE){
					if(getConfig().getString("Fire", "enable").equalsIgnoreCase("disable")){
						e.setCancelled(false);				
					}
					if(getConfig().getString("Fire" , "disable").equalsIgnoreCase("disable")){
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot place " + e.getBlock().getType().toString());
						e.setCancelled(true);
					}
				}
				if(e.getBlock().getType() == Material.LAVA){
					if(getConfig().getString("Lava", "enable").equalsIgnoreCase("enable")){
						e.setCancelled(false);				
					}
					if(getConfig().getString("Lava" , "disable").equalsIgnoreCase("disable")){
						e.setCancelled(true);
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot place " + e.getBlock().getType().toString());
					}
				}
				if(e.getBlock().getType() == Material.WATER){
					if(getConfig().getString("Water", "enable").equalsIgnoreCase("enable")){
						e.setCancelled(false);				
					}
					if(getConfig().getString("Water" , "disable").equalsIgnoreCase("disable")){
						e.setCancelled(true);
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot place " + e.getBlock().getType().toString());
					}
				}
		}
	}
    /**
     * The bucket's Material name is searched for LAVA or WATER, so any material whose name
     * contains that word, such as LAVA_BUCKET, is governed by the Lava or Water setting.
     */
    @SuppressWarnings("deprecation")
        @EventHandler(ignoreCancelled = true)
        public void onBucket(PlayerBucketEmptyEvent e){
        	Player p = e.getPlayer();
        	Material bucket = e.getBucket();
			// Lava pass: with override "enable", holders of ezblocks.override are uncancelled and
			// others are checked; with override "disable", everyone is checked.
			if(getConfig().getString("override", "enable").equalsIgnoreCase("enable")){
				if(!p.hasPermission("ezblocks.override")){
		        	if(bucket.toString().contains("LAVA")){
						if(getConfig().getString("Lava", "enable").equalsIgnoreCase("enable")){
							e.setCancelled(false);
						}
						if(getConfig().getString("Lava", "disable").equalsIgnoreCase("disable")){
							p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot place lava!");
							e.setCancelled(true);
					}
					
				}
				}
				else{
					e.setCancelled(false);
				}
			}
			else if(getConfig().getString("override", "disable").equalsIgnoreCase("disable")){
	        	if(bucket.toString().contains("LAVA")){
					if(getConfig().getString("Lava", "enable").equalsIgnoreCase("enable")){
						e.setCancelled(false);
				}
					if(getConfig().getString("Lava", "disable").equalsIgnoreCase("disable")){
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot place lava!");
						e.setCancelled(true);
				}	
			}
			}
			// The water pass repeats the lava structure as a separate sequence of checks, so a
			// lava bucket also runs through it but matches no WATER test. Only the
			// permission-holder branch can still change such an event, by uncancelling it.
			if(getConfig().getString("override", "enable").equalsIgnoreCase("enable")){
				if(!p.hasPermission("ezblocks.override")){
		        	if(bucket.toString().contains("WATER")){
						if(getConfig().getString("Water", "enable").equalsIgnoreCase("enable")){
							e.setCancelled(false);
						}
						if(getConfig().getString("Water", "disable").equalsIgnoreCase("disable")){
							p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot place water!");
							e.setCancelled(true);
					}
				}
				}
				else{
					e.setCancelled(false);
				}
			}
			// A plain if rather than an else, so it is evaluated whatever the water pass above
			// decided.
			if(getConfig().getString("override", "disable").equalsIgnoreCase("disable")){
	        	if(bucket.toString().contains("WATER")){
					if(getConfig().getString("Water", "enable").equalsIgnoreCase("enable")){
						e.setCancelled(false);
				}
					if(getConfig().getString("Water", "disable").equalsIgnoreCase("disable")){
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot place water!");
						e.setCancelled(true);
				}	
			}
			}
        }
    
    /**
     * Breaking is governed by the single "nobreak" setting rather than per material.
     */
    @SuppressWarnings("deprecation")
	@EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent e){
    	Player p = e.getPlayer();
		if(getConfig().getString("override", "enable").equalsIgnoreCase("enable")){
			if(!p.hasPermission("ezblocks.override")){
				// With nobreak "disable", breaking is allowed. With "enable", the break is
				// cancelled only for players who hold ezblocks.nobreak, so that permission marks
				// who is blocked, not who is exempt.
				if(getConfig().getString("nobreak", "disable").equalsIgnoreCase("disable")){
					e.setCancelled(false);
				}
				if(getConfig().getString("nobreak", "enable").equalsIgnoreCase("enable")){
					if(p.hasPermission("ezblocks.nobreak")){
			    		e.setCancelled(true);
			    		p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot break " + e.getBlock().getType().toString());
			    	}
			    	else{
			    		e.setCancelled(false);
			    	}
				}
			}
			// Runs after the checks above, so holders of ezblocks.override end up uncancelled.
			if(p.hasPermission("ezblocks.override")){
				e.setCancelled(false);
			}
		}
		// With override "disable", the nobreak rule applies to every player.
		if(getConfig().getString("override", "disable").equalsIgnoreCase("disable")){
			if(getConfig().getString("nobreak", "disable").equalsIgnoreCase("disable")){
				e.setCancelled(false);
			}
			if(getConfig().getString("nobreak", "enable").equalsIgnoreCase("enable")){
				if(p.hasPermission("ezblocks.nobreak")){
		    		e.setCancelled(true);
		    		p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou cannot break " + e.getBlock().getType().toString());
		    	}
		    	else{
		    		e.setCancelled(false);
		    	}
			}
		}
    }
}
