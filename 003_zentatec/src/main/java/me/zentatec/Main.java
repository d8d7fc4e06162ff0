/*
 * Plugin entry point that sets up the event listener, keeps config.yml filled with defaults and
 * handles the /fm, /day and /night commands. Enabling registers the listener and writes the
 * config. onCommand then branches on the command name, and for /fm on its first argument. It reads
 * the staff, rules, links and webtype text from the loaded config on every call, so a reload takes
 * effect on the next command.
 */
package me.zentatec;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public Permission perm2 = new Permission("fm.admindeath");
	public Permission perm3 = new Permission("fm.gamemode");
	public Permission perm4 = new Permission("fm.staff");
	public Permission perm5 = new Permission("fm.rules");
	public Permission perm7 = new Permission("fm.reload");
	public Permission perm8 = new Permission("fm.links");
	
	
	@Override  
	public void onEnable(){
		getLogger().info("Plugin succesfully loaded! :D");
		// Constructing Events registers it as a listener, so no reference to it needs to be kept.
		new Events(this); 
		// Fills any missing keys in the in-memory config from the defaults, and saveConfig then
		// writes the result so the file exists on disk for editing.
		getConfig().options().copyDefaults(true);
	    saveConfig();
	}
	
	
	@Override
	public void onDisable(){
		getLogger().info("Plugin disabled! :(");
	}
	
	
	
	
	/**
	 * Returns true for handled commands; the false at the end lets Bukkit show the command's usage
	 * text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("fm")){ // If the player typed /fm then do the following...
			CommandSender p = sender;
		    PluginDescriptionFile pdf = this.getDescription();
		    // With no arguments only the help list is shown; /day and /night are listed here but
		    // handled as separate commands below.
		    if (args.length == 0) {
		        p.sendMessage(ChatColor.YELLOW + "Availible commands:");
		        p.sendMessage(ChatColor.GREEN + "/fm info " + ChatColor.YELLOW + ": Shows the running FunnyMessages version");
		        p.sendMessage(ChatColor.GREEN + "/fm staff " + ChatColor.YELLOW + ": Server staff-list");
		        p.sendMessage(ChatColor.GREEN + "/fm reload " + ChatColor.YELLOW + ": Reload the config.yml file");
		        p.sendMessage(ChatColor.GREEN + "/fm rules " + ChatColor.YELLOW + ": Lists the servers rules");
		        p.sendMessage(ChatColor.GREEN + "/fm links " + ChatColor.YELLOW + ": Show the link to our " + getConfig().getString("webtype"));
		        p.sendMessage(ChatColor.GREEN + "/day " + ChatColor.YELLOW + ": Sets time to morning");
		        p.sendMessage(ChatColor.GREEN + "/night " + ChatColor.YELLOW + ": Sets time to midnight");
		    } 
		    else if (args[0].equalsIgnoreCase("info")) {
		    	p.sendMessage("[§cFM§f] " + ChatColor.DARK_PURPLE + "----------------------------------------------------");
		    	p.sendMessage("[§cFM§f] " + ChatColor.YELLOW + "FunnyMessages is a Bukkit-plugin developed by " + ChatColor.AQUA + "PluginAuthor");
		    	p.sendMessage("[§cFM§f] " + ChatColor.YELLOW + "It is free to download on:");
		    	p.sendMessage("[§cFM§f] " + ChatColor.GREEN + "http://plugins.example/funny-messages/");
		    	p.sendMessage("[§cFM§f] " + ChatColor.YELLOW + "It is currently running version " + pdf.getVersion());
		    	p.sendMessage("[§cFM§f] " + ChatColor.DARK_PURPLE + "----------------------------------------------------");
		    }
		    else if (args[0].equalsIgnoreCase("reload")) {
		    	// The success message is sent before reloadConfig, which rereads the file from
		    	// disk so later lookups use the edited values.
		    	if (p.hasPermission("fm.reload")){
		    	p.sendMessage("[§cFM§f] " + ChatColor.GREEN + "Reloaded config successfully!");
		    	reloadConfig();
		    	}
		    	// The permission is checked again instead of using else; for a given sender
		    	// exactly one of the two blocks runs.
		    	if (!p.hasPermission("fm.reload")){
			    p.sendMessage("[§cFM§f] " + ChatColor.RED + "Sorry, dude. No access for you!");
			    } 
		    }
		    else if (args[0].equalsIgnoreCase("staff")) {
		    	if (p.hasPermission("fm.staff")){
			    p.sendMessage("[§cFM§f] " + ChatColor.YELLOW + "Staff list: " + getConfig().getString("Staff"));
			    }
			    if (!p.hasPermission("fm.staff")){
			    p.sendMessage("[§cFM§f] " + ChatColor.RED + "Sorry, dude. No access for you!");
			    }
		    }
		    else if (args[0].equalsIgnoreCase("rules")) {
			    if (p.hasPermission("fm.rules")){
			    p.sendMessage("[§cFM§f] " + ChatColor.YELLOW + "Rules: " + getConfig().getString("rules"));
			    }
			    if (!p.hasPermission("fm.rules")){
			    p.sendMessage("[§cFM§f] " + ChatColor.RED + "Sorry, dude. No access for you!");
			    } 
		    }		
		    else if (args[0].equalsIgnoreCase("links")) {
		    	if (p.hasPermission("fm.links")){
			    p.sendMessage("[§cFM§f] " + ChatColor.YELLOW + getConfig().getString("links"));
			    }
			    if (!p.hasPermission("fm.links")){
			    p.sendMessage("[§cFM§f] " + ChatColor.RED + "Sorry, dude. No access for you!");
			    } 
			    }
			    // Every /fm call ends here with true, including an unknown subcommand, which
			    // therefore gets no reply and no usage text.
			    return true;
			}
		if(cmd.getName().equalsIgnoreCase("day")){ 
			
			 CommandSender p = sender;
		     // Console and other non-player senders have no world of their own, so the first world
		     // in the server's list is used instead.
		     World world = p instanceof Player ? ((Player) p).getWorld() : getServer().getWorlds().get(0);
			 p.sendMessage("[§cFM§f] " + ChatColor.YELLOW + "Setting time to morning..");
		     // Time 0 is the value the message calls morning; setTime changes only this one world.
		     world.setTime(0);
		     return true;
		} 
		if(cmd.getName().equalsIgnoreCase("night")){ 
			
			 CommandSender p = sender;
		     World world = p instanceof Player ? ((Player) p).getWorld() : getServer().getWorlds().get(0);
			 p.sendMessage("[§cFM§f] " + ChatColor.YELLOW + "Setting time to midnight..");
		     // 18000 is the value the message calls midnight, and it is applied to the chosen
		     // world the same way as /day.
		     world.setTime(18000);
		     return true;
		} 
		return false; 
	}



}
