// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit.permissions;

public class Permission {
    private final String name;

    public Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
