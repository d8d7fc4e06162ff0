// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit;

public final class Bukkit {
    /** The running stand-in server, set when it is constructed. */
    static Server server;

    private Bukkit() {
    }

    public static void broadcastMessage(String message) {
        server.broadcastMessage(message);
    }
}
