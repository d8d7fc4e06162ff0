/*
 * Plugin entry point that registers the chat listener, makes sure a config file exists, and
 * answers the cc command. On enable it registers the listener with this instance, then copies the
 * bundled defaults into the loaded config and saves it, so any missing keys are written to disk.
 * The cc command reloads the config for holders of the reload node, or prints version details to
 * anyone.
 */
package me.zentatec;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
/**
 * These node names match the strings that the listener and the reload branch pass to
 * hasPermission.
 */
public Permission confreload = new Permission("chatcolorizer.reload");
public Permission grp1 = new Permission("chatcolorizer.group1");
public Permission grp2 = new Permission("chatcolorizer.group2");
public Permission grp3 = new Permission("chatcolorizer.group3");
public Permission grp4 = new Permission("chatcolorizer.group4");
public Permission grp5 = new Permission("chatcolorizer.group5");
public Permission grp6 = new Permission("chatcolorizer.group6");
public Permission grp7 = new Permission("chatcolorizer.group7");
public Permission grp8 = new Permission("chatcolorizer.group8");
public Permission norank = new Permission("chatcolorizer.norank");
   
    @Override
    public void onEnable(){
        getLogger().info("ChatColorizer successfully loaded!");
        getServer().getPluginManager().registerEvents(new event(this), this);
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
    @Override
    public void onDisable(){
        getLogger().info("Disabling ChatColorizer");
    }
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
            // Any cc invocation returns true, even an unknown subcommand that prints nothing, so
            // Bukkit never shows usage text; other command names return false.
            if (cmd.getName().equalsIgnoreCase("cc")) {
                CommandSender p = sender;
                PluginDescriptionFile pdf = this.getDescription();
                     
                // Checked first so that args[0] below is never read from an empty array.
                if (args.length == 0) {
                    p.sendMessage(ChatColor.RED + "Ehm. Wanna specify a bit, maybe?"); }
                else if (args[0].equalsIgnoreCase("reload")) {
                    if (p.hasPermission("chatcolorizer.reload")) {
                    this.reloadConfig();
                    p.sendMessage("[§2ChatColorize§f] " + ChatColor.GOLD + "Configuration reloaded!");
                    }
                    // This check is the exact negation of the one above, so exactly one of the two
                    // messages is sent.
                    if (!p.hasPermission("chatcolorizer.reload")){
                    p.sendMessage(ChatColor.RED + "Ouchie, no access on that one!");
                    }
                 }
                else if (args[0].equalsIgnoreCase("version")) {
                // Needs no permission; the version comes from the plugin's description file.
                p.sendMessage("[§2ChatColorize§f] " + ChatColor.GOLD + "You're currently running version: " + pdf.getVersion());
                p.sendMessage("[§2ChatColorize§f] " + ChatColor.GOLD + "Download latest version at:");
                p.sendMessage("[§2ChatColorize§f] " + ChatColor.GREEN + "http://dev.bukkit.org/bukkit-plugins/chatcolorizer/");
                }
                return true; }
            return false;
        }
}
