/*
 * Runs the plugin's commands and starts the plugin. onEnable registers the Events listener and
 * writes the default config to disk. onCommand then routes by command name to the fm subcommands,
 * the knock-knock joke and the day/night time setters. This class and the listener both read the
 * same plugin config. Each enable_* toggle shows its feature only when the value equals "enable",
 * ignoring case. Any other value makes that feature send nothing.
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

public class FunnyMessages extends JavaPlugin {
	
	//permission declares
	public Permission perm2 = new Permission("fm.admindeath");
	/**
	 * Permission checks below are made with these same node strings, passed as literals to
	 * hasPermission.
	 */
	public Permission perm3 = new Permission("fm.gamemode");
	public Permission perm4 = new Permission("fm.staff");
	public Permission perm5 = new Permission("fm.rules");
	public Permission perm7 = new Permission("fm.reload");
	public Permission perm8 = new Permission("fm.links");
	
	//on plugin enable...
	public void onEnable(){
		getLogger().info("Plugin succesfully loaded! :D");
		//register our events listener
		// Constructing Events also sets its shared static plugin reference, which the listener
		// reads its config through.
		getServer().getPluginManager().registerEvents(new Events(this), this);
		//create a config
		getConfig().options().copyDefaults(true);
        // Saves once defaults have been copied in, so config.yml on disk holds every default key,
        // such as enable_gm and staff, ready to be edited.
        saveConfig();

	}
	
	//on plugin disable...
	public void onDisable(){
		getLogger().info("Plugin disabled! :(");
	}
	
	//initialize our commands
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
	//***********/FM COMMANDS***********
		if(cmd.getName().equalsIgnoreCase("fm")){
			// The console gets the same replies as a player.
			CommandSender p = sender;
			// Read once here and used only by the info subcommand to report the plugin.yml
			// version.
			PluginDescriptionFile pdf = this.getDescription();
			
			//printing available commands
			if(args.length == 0){
				// With no arguments, a help list is printed. The staff, rules and links lines
				// appear only when their toggle is "enable", so the list matches the subcommands
				// that will actually answer.
				p.sendMessage(ChatColor.YELLOW + "Availible FunnyMessages commands:");
				p.sendMessage(ChatColor.GREEN + "/fm info " + "§e" +": Shows the running FunnyMessages version");
				if(getConfig().getString("enable_staff", "enable").equalsIgnoreCase("enable")){
					p.sendMessage(ChatColor.GREEN + "/fm staff " + "§e" +": Server staff-list");
				}else if(getConfig().getString("enable_staff", "disable").equalsIgnoreCase("disable")){}
				p.sendMessage(ChatColor.GREEN + "/fm reload " + "§e" +": Reload the config.yml file");
				if(getConfig().getString("enable_rules", "enable").equalsIgnoreCase("enable")){
					p.sendMessage(ChatColor.GREEN + "/fm rules " + "§e" +": Lists the servers rules");
				}else if(getConfig().getString("enable_rules", "disable").equalsIgnoreCase("disable")){}
				if(getConfig().getString("enable_links", "enable").equalsIgnoreCase("enable")){
					p.sendMessage(ChatColor.GREEN + "/fm links " + "§e" +": Show the link to our " + getConfig().getString("webtype"));
				}else if(getConfig().getString("enable_links", "disable").equalsIgnoreCase("disable")){}
				p.sendMessage(ChatColor.GREEN + "/day " + "§e" +": Sets time to morning");
				p.sendMessage(ChatColor.GREEN + "/night " + "§e" +": Sets time to midnight");
			}
			
			//print out info for this plugin
		
			else if(args[0].equalsIgnoreCase("info")){
				// Reaching this branch means args has at least one element, because the empty case
				// was handled above, so args[0] is safe. An unknown subcommand matches no branch
				// and gets no reply.
				p.sendMessage("[§cFM§f] "+ChatColor.DARK_PURPLE + "----------------------------------------------------");
				p.sendMessage("[§cFM§f] "+ChatColor.YELLOW + "FunnyMessages is a Bukkit-plugin developed by "+ChatColor.AQUA+"ExampleDev");
				p.sendMessage("[§cFM§f] "+ChatColor.YELLOW + "It is free to download on:");
				p.sendMessage("[§cFM§f] "+ChatColor.GREEN + "http://dev.bukkit.org/bukkit-plugins/funny-messages/");
				p.sendMessage("[§cFM§f] "+ChatColor.YELLOW + "It is currently running version " + pdf.getVersion());
				p.sendMessage("[§cFM§f] "+ChatColor.DARK_PURPLE + "----------------------------------------------------");
			}
			
			//trigger a reload of this plugins configuration
			else if(args[0].equalsIgnoreCase("reload")){
				if(p.hasPermission("fm.reload")){
					// The success message is sent before the reload. After the reload, the
					// listener and later commands read the new values, because both go through
					// this plugin's getConfig.
					p.sendMessage("[§cFM§f] " + ChatColor.GREEN + "Reloaded config successfully!");
					this.reloadConfig();
				}
				if(!p.hasPermission("fm.reload")){			
					p.sendMessage("[§cFM§f] " + ChatColor.RED + "Sorry, dude. No access for you!");
				}
			}
			
			//print out the staff list
			else if(args[0].equalsIgnoreCase("staff")){
				// When staff is disabled, even a sender with fm.staff gets no reply.
				if(getConfig().getString("enable_staff", "enable").equalsIgnoreCase("enable")) {
					if(p.hasPermission("fm.staff")){
						p.sendMessage("[§cFM§f] "+ChatColor.YELLOW + "Staff list: " + getConfig().getString("staff"));
					}
					if(!p.hasPermission("fm.staff")){
						p.sendMessage("[§cFM§f] " + ChatColor.RED + "Sorry, dude. No access for you!");
					}
				}else if(getConfig().getString("enable_staff", "disable").equalsIgnoreCase("disable")){}
			}
			
			//print out rule list
			else if(args[0].equalsIgnoreCase("rules")){
				// Checked the same way as staff: first the toggle, then the fm.rules permission.
				if(getConfig().getString("enable_rules", "enable").equalsIgnoreCase("enable")) {
					if(p.hasPermission("fm.rules")){
						p.sendMessage("[§cFM§f] "+ChatColor.YELLOW + "Rules: " + getConfig().getString("rules"));
					}
					if(!p.hasPermission("fm.rules")){
						p.sendMessage("[§cFM§f] " + ChatColor.RED + "Sorry, dude. No access for you!");
					}
				}else if(getConfig().getString("enable_rules", "disable").equalsIgnoreCase("disable")){}
			}
			
			//print out links list
			else if(args[0].equalsIgnoreCase("links")){
				// The links text is sent as it is. It is the same config value family as
				// "webtype", which the help list names.
				if(getConfig().getString("enable_links", "enable").equalsIgnoreCase("enable")) {
					if(p.hasPermission("fm.links")){
						p.sendMessage("[§cFM§f] "+ChatColor.YELLOW + getConfig().getString("links"));
					}
					if(!p.hasPermission("fm.links")){
						p.sendMessage("[§cFM§f] " + ChatColor.RED + "Sorry, dude. No access for you!");
					}
				}else if(getConfig().getString("enable_links", "disable").equalsIgnoreCase("disable")){}
			}
			// Returns true for every fm call, including unknown subcommands, so Bukkit never
			// prints the plugin.yml usage text for it.
			return true;
		}
		
	//***************OTHER COMMANDS*******************
		
		//creating a /knockknock command that tells a joke
		if(cmd.getName().equalsIgnoreCase("knockknock")){
			// When the joke is disabled, the command is still consumed silently by the return true
			// below.
			if(getConfig().getString("enable_knock", "enable").equalsIgnoreCase("enable")) {
				CommandSender p = sender;
				p.sendMessage("[§cFM§f] "+ChatColor.YELLOW + "Knock knock...");
				p.sendMessage("[§cFM§f] "+ChatColor.YELLOW + "Who's there?");
				p.sendMessage("[§cFM§f] "+ChatColor.YELLOW + "Hatch");
				p.sendMessage("[§cFM§f] "+ChatColor.YELLOW + "Hatch who?");
				p.sendMessage("[§cFM§f] "+ChatColor.YELLOW + "Bless you!");
			}else if(getConfig().getString("enable_knock", "disable").equalsIgnoreCase("disable")){}
			return true;
		} 
		
		//main /day command
		else if (cmd.getName().equalsIgnoreCase("day")) {
			CommandSender p = sender;
			// The console has no world of its own, so it uses the first entry of the server's
			// world list. A player changes only the world they stand in.
			World world = p instanceof Player ? ((Player) p).getWorld() : getServer().getWorlds().get(0);
			p.sendMessage("[§cFM§f] "+ChatColor.YELLOW + "Setting time to morning..");
			// Tick 0 is sunrise, and only the sender's own world, or the console's first world, is changed.
			world.setTime(0);
			return true;
		}
		
		//main /night command
		else if (cmd.getName().equalsIgnoreCase("night")) {
			CommandSender p = sender;
			World world = p instanceof Player ? ((Player) p).getWorld() : getServer().getWorlds().get(0);
			p.sendMessage("[§cFM§f] "+ChatColor.YELLOW + "Setting time to midnight..");
			// The Minecraft day is 24000 ticks long and 0 is sunrise, so 18000 is midnight: six
			// thousand ticks past sunset at 12000.
			world.setTime(18000);
			// Returns true so Bukkit shows no usage text. Only names this method does not match
			// fall through to return false.
			return true;
		}
		
		//command not handled by this plugin
		return false;
	}
}
