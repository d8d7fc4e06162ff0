/*
 * Serves as the plugin entry point: on enable it registers the Events listener and writes the
 * default config file if none exists, and it answers the /ez command. /ez alone lists the
 * subcommands, showing reload and update only to holders of ezblocks.admin. /ez reload reloads the
 * config that the listener reads on each event, /ez version prints the version from the plugin
 * description, and /ez update sends the plugin page link.
 */
package me.zentatec;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class EzBlocks extends JavaPlugin{
	
	/**
	 * Only admin is checked here; override and nobreak share their names with the permission
	 * strings Events checks directly.
	 */
	public Permission admin = new Permission("ezblocks.admin");
	public Permission override = new Permission("ezblocks.override");
	public Permission nobreak = new Permission("ezblocks.nobreak");
	
	@Override
	public void onEnable(){
		getLogger().info("EzBlocks is enabled!");
		getServer().getPluginManager().registerEvents(new Events(this), this);
		// copyDefaults(true) merges defaults from the jar's config.yml into the loaded config;
		// saveDefaultConfig writes that file only when none exists on disk.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
	public void onDisable(){
		getLogger().info("Disabling EzBlocks...");
	}
	
	/**
	 * Read once when the plugin object is constructed and reused by /ez version.
	 */
	PluginDescriptionFile pdf = this.getDescription();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		CommandSender p = sender;
		// Returning true for any /ez call stops Bukkit from showing the usage message, even for an
		// unknown subcommand or more than one argument, in which cases nothing is sent.
		if(cmd.getName().equalsIgnoreCase("ez")){
			if(args.length < 1){
				p.sendMessage("§l[§b§lEzBlocks§f§l] §r" + ChatColor.GREEN + "Availible Commands for EzBlocks:");
				if(p.hasPermission(admin)){
					p.sendMessage("§l[§b§lEzBlocks§f§l] §r" + ChatColor.GREEN + "§o/ez reload" + " - Reloads the configuration file.");
					p.sendMessage("§l[§b§lEzBlocks§f§l] §r" + ChatColor.GREEN + "§o/ez update" + " - Sends a quick link to the plugin page.");
				}
				p.sendMessage("§l[§b§lEzBlocks§f§l] §r" + ChatColor.GREEN + "§o/ez version" + " - Shows which version of EzBlocks you're running.");
			}
			else if(args.length == 1){
				if(args[0].equalsIgnoreCase("reload")){
					if(p.hasPermission(admin)){
						// The success message goes out before reloadConfig actually runs.
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.GREEN + "Successfully reloaded!");
						reloadConfig();
					}
					else{
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou don't have permission to do that!");
				}
				}
				if(args[0].equalsIgnoreCase("version")){
					p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.GREEN + "You're running EzBlocks version " + pdf.getVersion()); 
				}
				if(args[0].equalsIgnoreCase("update")){
					if(p.hasPermission(admin)){
						p.sendMessage(ChatColor.AQUA + "§lClick -> "+ ChatColor.GREEN + "http://dev.bukkit.org/bukkit-plugins/ezblocks/");
					}
					else{
						p.sendMessage("§l[§b§lEzBlocks§f§l] " + ChatColor.RED + "§lYou don't have permission to do that!");
					}
				}
			}
			return true;
		}
		return false;
	} 
}
