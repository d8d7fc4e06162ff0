/*
 * Tests FunnyMessages where each command and event line has an enable_ switch in config.yml. edit
 * rewrites the written config in place, and configure also has Steve, the op, reload it, so each
 * switch change is in force before the next answer. The tests cover the /fm list, permission
 * refusals, reloads by the op and by the console, and knock-knock. They also cover /day and
 * /night, per-player and broadcast event lines, join and quit messages, and that switching a
 * feature off silences it.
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

class FunnyMessagesTest {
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

    /**
     * Replaces text without reloading, so the plugin keeps its old values until a reload; from
     * must occur verbatim or the file is left unchanged.
     */
    private void edit(String from, String to) throws Exception {
        Path config = plugins.resolve("FunnyMessages/config.yml");
        Files.writeString(config, Files.readString(config).replace(from, to));
    }

    /** Edits config.yml and has Steve reload it. */
    private void configure(String from, String to) throws Exception {
        edit(from, to);
        // A refused reload fails the test here, rather than letting a stale config break later
        // checks.
        assertEquals(List.of("[§cFM§f] §aReloaded config successfully!"), server.answer("Steve", "Steve /fm reload"));
    }

    @Test
    void loadsWritesConfigAndDisables() throws Exception {
        assertEquals("[FunnyMessages] Plugin succesfully loaded! :D", server.console.received.get(0));
        assertTrue(Files.readString(plugins.resolve("FunnyMessages/config.yml")).contains("enable_gm: enable"));
        assertEquals(List.of("[FunnyMessages] Plugin disabled! :("), server.answer("console", "stop"));
    }

    @Test
    void listLeavesOutDisabledLines() throws Exception {
        assertEquals("§a/fm links §e: Show the link to our website", server.answer("Alex", "Alex /fm").get(5));
        configure("enable_staff: enable", "enable_staff: disable");
        configure("enable_links: enable", "enable_links: disable");
        // With staff and links switched off, the list drops their two entries and keeps the other
        // six lines in order.
        assertEquals(List.of("§eAvailible FunnyMessages commands:", "§a/fm info §e: Shows the running FunnyMessages version",
                "§a/fm reload §e: Reload the config.yml file", "§a/fm rules §e: Lists the servers rules",
                "§a/day §e: Sets time to morning", "§a/night §e: Sets time to midnight"), server.answer("Alex", "Alex /fm"));
    }

    @Test
    void infoShowsVersion() {
        assertEquals("[§cFM§f] §eIt is currently running version 1.0", server.answer("Alex", "Alex /fm info").get(4));
    }

    @Test
    void reloadNeedsPermission() throws Exception {
        assertEquals(List.of(DENIED), server.answer("Alex", "Alex /fm reload"));
        configure("staff: Owner, Admin, Moderator", "staff: Notch");
        assertEquals(List.of("[§cFM§f] §eStaff list: Notch"), server.answer("Steve", "Steve /fm staff"));
        edit("staff: Notch", "staff: Jeb");
        // The console may reload too, and the staff line it then gets shows Jeb, so a second edit
        // is also read.
        assertEquals(List.of("[§cFM§f] §aReloaded config successfully!"), server.answer("console", "/fm reload"));
        assertEquals(List.of("[§cFM§f] §eStaff list: Jeb"), server.answer("console", "/fm staff"));
    }

    @Test
    void staffRulesLinksNeedPermissionAndSwitch() throws Exception {
        assertEquals(List.of("[§cFM§f] §eRules: Be nice, no griefing, no spam"), server.answer("Steve", "Steve /fm rules"));
        assertEquals(List.of("[§cFM§f] §ehttp://localhost/"), server.answer("Steve", "Steve /fm links"));
        for (String sub : List.of("staff", "rules", "links")) {
            assertEquals(List.of(DENIED), server.answer("Alex", "Alex /fm " + sub));
            // Each subcommand is checked as refused to Alex while still on, then switched off; the
            // ones already off stay off in later rounds.
            configure("enable_" + sub + ": enable", "enable_" + sub + ": disable");
            // Once switched off, the subcommand sends nothing at all, not even DENIED, even to the
            // op.
            assertEquals(List.of(), server.answer("Steve", "Steve /fm " + sub));
        }
    }

    @Test
    void knockKnockUnlessDisabled() throws Exception {
        List<String> joke = server.answer("Alex", "Alex /knockknock");
        // The joke runs to five lines, with the punch line at index 4.
        assertEquals(5, joke.size());
        assertEquals("[§cFM§f] §eBless you!", joke.get(4));
        configure("enable_knock: enable", "enable_knock: disable");
        assertEquals(List.of(), server.answer("Alex", "Alex /knockknock"));
    }

    @Test
    void dayAndNightSetWorldTime() {
        assertEquals(List.of("[§cFM§f] §eSetting time to morning.."), server.answer("Alex", "Alex /day"));
        assertEquals(List.of("World time set to 18000"), server.answer("console", "Alex /night"));
        assertEquals(List.of("[§cFM§f] §eSetting time to morning..", "World time set to 0"), server.answer("console", "/day"));
    }

    @Test
    void linesToThePlayer() {
        assertEquals(List.of("[§cFM§f] §eEngage sleepy-mode, setting spawn-point"), server.answer("Alex", "Alex bed"));
        assertEquals(List.of("[§cFM§f] §eYour STONE just broke D':"), server.answer("Alex", "Alex itembreak STONE"));
        assertEquals(List.of("[§cFM§f] §e§oEmptying buckets all day..."), server.answer("Alex", "Alex empty LAVA_BUCKET"));
        assertEquals(List.of("[§cFM§f] §e§oBucket filled all the way to the top!"), server.answer("Alex", "Alex fill"));
        assertEquals(List.of("[§cFM§f] §e§oBait hooked up and ready to go..."), server.answer("Alex", "Alex fish"));
    }

    @Test
    void broadcasts() {
        // Steve receives these lines about Alex, so flight, portal and level changes are broadcast
        // rather than sent to the player alone.
        assertEquals(List.of("[§cFM§f] §eAlex toggled flight-mode"), server.answer("Steve", "Alex flight"));
        assertEquals(List.of("[§cFM§f] §ePlayer Alex just went into a portal!"), server.answer("Steve", "Alex portal"));
        // The stub Server passes the new level, 7, into the event, and that is the number the line
        // shows.
        assertEquals(List.of("[§cFM§f] §eAlex just leveled up! Player is now level 7"), server.answer("Steve", "Alex level 7"));
    }

    @Test
    void joinAndQuitMessages() {
        // Steve sees the greeting and then the join message the plugin set; the stub broadcasts
        // whatever join message the event ends with.
        assertEquals(List.of("[§cFM§f] §eGreetings, Bob", "§3Bob just joined"), server.answer("Steve", "join Bob"));
        assertEquals(List.of("§cI sense.. Someone left..Bob IT WAS YOUU!!"), server.answer("Steve", "Bob quit"));
    }

    @Test
    void adminRespawnFollowsPermissionAndSwitch() throws Exception {
        // Alex receives Steve's admin line, so it is broadcast; Alex, with no permissions, gets no
        // line for his own respawn.
        assertEquals(List.of("[§cFM§f] §eAn admin died. WIN!"), server.answer("Alex", "Steve respawn"));
        assertEquals(List.of(), server.answer("Steve", "Alex respawn"));
        configure("enable_admindeath: enable", "enable_admindeath: disable");
        assertEquals(List.of(), server.answer("Alex", "Steve respawn"));
    }

    @Test
    void gameModeFollowsPermissionAndSwitch() throws Exception {
        // The line names the new mode itself, CREATIVE.
        assertEquals(List.of("[§cFM§f] §eSteve has activated cheatsy-doodles. (CREATIVE)"), server.answer("Alex", "Steve gamemode CREATIVE"));
        assertEquals(List.of(), server.answer("Steve", "Alex gamemode CREATIVE"));
        configure("enable_gm: enable", "enable_gm: disable");
        assertEquals(List.of(), server.answer("Alex", "Steve gamemode SURVIVAL"));
    }
}
