/*
 * Rewrites the chat line format by permission node. Nine handlers on this listener each receive
 * every chat event. When the sender holds a handler's node, that handler replaces the whole format
 * with a name colour taken from config. The eight group handlers also put a coloured group label
 * from config in front of the name. Each match overwrites the format, so a player holding several
 * nodes gets whichever handler runs last, and a player holding none keeps the existing format.
 */
package me.zentatec;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class event implements Listener {
 
   /**
    * Static, so every instance reads the plugin passed to the most recent constructor; onEnable
    * sets it when it registers the listener.
    */
   static main plugin;
   public event(main instance) {
       plugin = instance;
   }
 
   /**
    * Reads the config on each call rather than caching it, so after a config reload the next chat
    * message uses the new values.
    */
   public FileConfiguration getConfig() {
       return plugin.getConfig();
   }
 
   @EventHandler
   public void regular(AsyncPlayerChatEvent e) {
            Player p = e.getPlayer();
           
            if (p.hasPermission("chatcolorizer.norank")) {
            // The first %s receives the display name and the second the message. getByChar uses
            // the first character of name_clr, so "b" colours the name aqua, and ChatColor.WHITE
            // resets the colour before the message.
            e.setFormat(ChatColor.getByChar(getConfig().getString("name_clr")) + "%s: " + ChatColor.WHITE + "%s");
            }
    }
 
   @EventHandler
   public void group1(AsyncPlayerChatEvent e) {
            Player p = e.getPlayer();
           
            if (p.hasPermission("chatcolorizer.group1")) {
            // The group colour goes in raw after a section sign, so group1_clr must be a bare code
            // character. With group1_clr "c" and group1 "Mod" the prefix is "[§cMod§f] ", where §f
            // turns the closing bracket white.
            e.setFormat("[§" + getConfig().getString("group1_clr") + getConfig().getString("group1") + "§f] " + ChatColor.getByChar(getConfig().getString("name_clr")) + "%s: " + ChatColor.WHITE + "%s");
            }
    }
   @EventHandler
   public void group2(AsyncPlayerChatEvent e) {
            Player p = e.getPlayer();
           
            if (p.hasPermission("chatcolorizer.group2")) {
            e.setFormat("[§" + getConfig().getString("group2_clr") + getConfig().getString("group2") + "§f] " + ChatColor.getByChar(getConfig().getString("name_clr")) + "%s: " + ChatColor.WHITE + "%s");
            }
    }
   @EventHandler
   public void group3(AsyncPlayerChatEvent e) {
            Player p = e.getPlayer();
           
            if (p.hasPermission("chatcolorizer.group3")) {
            e.setFormat("[§" + getConfig().getString("group3_clr") + getConfig().getString("group3") + "§f] " + ChatColor.getByChar(getConfig().getString("name_clr")) + "%s: " + ChatColor.WHITE + "%s");
            }
    }
   @EventHandler
   public void group4(AsyncPlayerChatEvent e) {
            Player p = e.getPlayer();
           
            if (p.hasPermission("chatcolorizer.group4")) {
            e.setFormat("[§" + getConfig().getString("group4_clr") + getConfig().getString("group4") + "§f] " + ChatColor.getByChar(getConfig().getString("name_clr")) + "%s: " + ChatColor.WHITE + "%s");
            }
    }
   @EventHandler
   public void group5(AsyncPlayerChatEvent e) {
            Player p = e.getPlayer();
           
            if (p.hasPermission("chatcolorizer.group5")) {
            e.setFormat("[§" + getConfig().getString("group5_clr") + getConfig().getString("group5") + "§f] " + ChatColor.getByChar(getConfig().getString("name_clr")) + "%s: " + ChatColor.WHITE + "%s");
            }
    }
   @EventHandler
   public void group6(AsyncPlayerChatEvent e) {
            Player p = e.getPlayer();
           
            if (p.hasPermission("chatcolorizer.group6")) {
            e.setFormat("[§" + getConfig().getString("group6_clr") + getConfig().getString("group6") + "§f] " + ChatColor.getByChar(getConfig().getString("name_clr")) + "%s: " + ChatColor.WHITE + "%s");
            }
    }
   @EventHandler
   public void group7(AsyncPlayerChatEvent e) {
            Player p = e.getPlayer();
           
            if (p.hasPermission("chatcolorizer.group7")) {
            e.setFormat("[§" + getConfig().getString("group7_clr") + getConfig().getString("group7") + "§f] " + ChatColor.getByChar(getConfig().getString("name_clr")) + "%s: " + ChatColor.WHITE + "%s");
            }
    }
   @EventHandler
   public void group8(AsyncPlayerChatEvent e) {
            Player p = e.getPlayer();
           
            if (p.hasPermission("chatcolorizer.group8")) {
            e.setFormat("[§" + getConfig().getString("group8_clr") + getConfig().getString("group8") + "§f] " + ChatColor.getByChar(getConfig().getString("name_clr")) + "%s: " + ChatColor.WHITE + "%s");
            }
    }
   
}
