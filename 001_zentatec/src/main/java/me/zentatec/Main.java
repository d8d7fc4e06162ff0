/*
 * Bukkit plugin entry point that logs its lifecycle, wires up the chat-event listener on enable
 * and answers the single fm-version command.
 */
package me.zentatec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public Permission perm1 = new Permission("fm.command");
    public Permission perm2 = new Permission("fm.admindeath");
    public Permission perm3 = new Permission("fm.gamemode");

    @Override
    public void onEnable() {
        getLogger().info("Plugin succesfully loaded! :D");
        // Constructing Events registers its handlers with this plugin, so no reference needs
        // keeping.
        new Events(this);
    }

    @Override
    public void onDisable() {
        getLogger().info("Plugin disabled! :(");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("fm-version")) {
            sender.sendMessage("[§cFM§f] §eYou're running FunnyMessages version Alpha 1.6");
            return true;
        }
        // False lets Bukkit show the command's usage text.
        return false;
    }
}
