// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit;

import org.bukkit.command.CommandSender;

/** The one world of the stand-in server; its time goes to the console. */
public class World {
    private final CommandSender console;

    public World(CommandSender console) {
        this.console = console;
    }

    public void setTime(long time) {
        console.sendMessage("World time set to " + time);
    }
}
