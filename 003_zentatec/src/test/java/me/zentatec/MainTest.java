/*
 * Checks the FunnyMessages plugin on the stub Server with Steve as an op and Alex with no
 * permissions. It covers the config written on load and the /fm list and info lines. It also
 * checks that reload, staff, rules and links refuse Alex with DENIED, that a reload picks up an
 * edited staff list, that /day and /night set the world time, and which player events produce a
 * line.
 */
package me.zentatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    /**
     * The one refusal line that every permission-gated /fm subcommand gives here.
     */
    static final String DENIED = "[§cFM§f] §cSorry, dude. No access for you!";

    @TempDir
    Path plugins;
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(plugins);
        server.load(Path.of("target/classes"));
        server.type("join Steve op");
        server.type("join Alex");
    }

    @Test
    void loadsWritesConfigAndDisables() throws Exception {
        assertEquals("[FunnyMessages] Plugin succesfully loaded! :D", server.console.received.get(0));
        assertTrue(Files.readString(plugins.resolve("FunnyMessages/config.yml")).contains("Staff: Owner, Admin, Moderator"));
        assertEquals(List.of("[FunnyMessages] Plugin disabled! :("), server.answer("console", "stop"));
    }

    @Test
    void listNamesWebtype() {
        List<String> list = server.answer("Alex", "Alex /fm");
        // Alex, with no permissions, still gets eight lines, with the links entry at index 5,
        // although he may not run /fm links.
        assertEquals(8, list.size());
        assertEquals("§a/fm links §e: Show the link to our website", list.get(5));
    }

    @Test
    void infoShowsVersion() {
        assertEquals("[§cFM§f] §eIt is currently running version 1.0", server.answer("Alex", "Alex /fm info").get(4));
        // The console gets the same fifth line, so /fm info works without a player sender.
        assertEquals("[§cFM§f] §eIt is currently running version 1.0", server.answer("console", "/fm info").get(4));
    }

    @Test
    void reloadNeedsPermission() throws Exception {
        Path config = plugins.resolve("FunnyMessages/config.yml");
        Files.writeString(config, Files.readString(config).replace("Staff: Owner, Admin, Moderator", "Staff: Notch"));
        assertEquals(List.of(DENIED), server.answer("Alex", "Alex /fm reload"));
        assertEquals(List.of("[§cFM§f] §aReloaded config successfully!"), server.answer("Steve", "Steve /fm reload"));
        assertEquals(List.of("[§cFM§f] §eStaff list: Notch"), server.answer("Steve", "Steve /fm staff"));
    }

    @Test
    void staffRulesLinksNeedPermission() {
        assertEquals(List.of("[§cFM§f] §eRules: Be nice, no griefing, no spam"), server.answer("Steve", "Steve /fm rules"));
        assertEquals(List.of("[§cFM§f] §ehttp://localhost/"), server.answer("Steve", "Steve /fm links"));
        for (String sub : List.of("staff", "rules", "links")) {
            assertEquals(List.of(DENIED), server.answer("Alex", "Alex /fm " + sub));
        }
    }

    @Test
    void dayAndNightSetWorldTime() {
        assertEquals(List.of("[§cFM§f] §eSetting time to morning.."), server.answer("Alex", "Alex /day"));
        // Alex says /night, but the answer is read from the console: only the time line reaches
        // it, because the stub World sends setTime output to the console.
        assertEquals(List.of("World time set to 18000"), server.answer("console", "Alex /night"));
        // Run from the console, /day gives both the morning line and the time 0 that the world
        // reports.
        assertEquals(List.of("[§cFM§f] §eSetting time to morning..", "World time set to 0"), server.answer("console", "/day"));
    }

    @Test
    void eventsAnswerOnce() {
        assertEquals(List.of("[§cFM§f] §eEngage sleepy-mode, setting spawn-point"), server.answer("Alex", "Alex bed"));
        assertEquals(List.of("[§cFM§f] §eAn admin died.§o§7 WIN!"), server.answer("console", "Steve respawn"));
        assertEquals(List.of(), server.answer("console", "Alex respawn"));
        // Alex's respawn gives nothing, yet his game-mode change is reported without any
        // permission.
        assertEquals(List.of("[§cFM§f] §eAlex has activated cheatsy-doodles. (Gamemode)"), server.answer("console", "Alex gamemode CREATIVE"));
    }
}
