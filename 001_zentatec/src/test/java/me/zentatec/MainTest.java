/*
 * Loads the compiled plugin into the stub Server and joins Steve, holding fm.admindeath and
 * fm.gamemode, and Alex, holding nothing. The tests then check the enable and disable log lines,
 * the version command, and the lines sent for a bed, a respawn and a game-mode change.
 */
package me.zentatec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @TempDir
    Path plugins;
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(plugins);
        server.load(Path.of("target/classes"));
        server.type("join Steve fm.admindeath fm.gamemode");
        server.type("join Alex");
    }

    @Test
    void loadsAndDisables() {
        // get(0) is the enable line because load runs before either join, and each join message
        // reaches the console after it.
        assertEquals("[FunnyMessages] Plugin succesfully loaded! :D", server.console.received.get(0));
        assertEquals(List.of("[FunnyMessages] Plugin disabled! :("), server.answer("console", "stop"));
    }

    @Test
    void versionCommand() {
        assertEquals(List.of("[§cFM§f] §eYou're running FunnyMessages version Alpha 1.6"), server.answer("Alex", "Alex /fm-version"));
    }

    @Test
    void bedAnswersOnce() {
        assertEquals(List.of("[§cFM§f] §eEngage sleepy-mode, setting spawn-point"), server.answer("Alex", "Alex bed"));
    }

    @Test
    void adminRespawnOnlyWithPermission() {
        // Only Steve holds fm.admindeath, so only his respawn puts a line on the console; Alex's
        // gives an empty list.
        assertEquals(List.of("[§cFM§f] §eAn admin died.§o§7 WIN!"), server.answer("console", "Steve respawn"));
        assertEquals(List.of(), server.answer("console", "Alex respawn"));
    }

    @Test
    void gameModeOnlyWithPermission() {
        assertEquals(List.of("[§cFM§f] §eSteve has activated cheatsy-doodles. (Gamemode)"),
                server.answer("console", "Steve gamemode CREATIVE"));
        assertEquals(List.of(), server.answer("console", "Alex gamemode CREATIVE"));
    }
}
