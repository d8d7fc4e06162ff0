// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit.entity;

import java.util.Collection;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final World world;
    /** The experience level, which the console's level line changes. */
    public int level;

    public Player(String name, boolean op, Collection<String> permissions, World world) {
        super(name, op, permissions);
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
