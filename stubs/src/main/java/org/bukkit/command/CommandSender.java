// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.bukkit.permissions.Permission;

/** A player or the console: it holds permissions and receives messages, which it prints as [NAME] text. */
public class CommandSender {
    private final String name;
    private final boolean op;
    private final Collection<String> permissions;
    /** Every message received, in order. */
    public final List<String> received = new ArrayList<>();

    public CommandSender(String name, boolean op, Collection<String> permissions) {
        this.name = name;
        this.op = op;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    /** An op holds every permission; anyone else those given at the start. */
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public boolean hasPermission(Permission permission) {
        return hasPermission(permission.getName());
    }

    public void sendMessage(String message) {
        received.add(message);
        System.out.println("[" + name + "] " + message);
    }
}
