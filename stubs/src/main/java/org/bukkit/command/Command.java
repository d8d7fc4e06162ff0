// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit.command;

public class Command {
    private final String name;

    /** name: the command as plugin.yml names it. */
    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
