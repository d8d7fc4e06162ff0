/*
 * Tests EzBlocks on the stub Server. Config keys decide whether a non-op may place chosen blocks,
 * empty lava or water buckets, or break blocks. Steve joins as an op and Alex with
 * ezblocks.nobreak. configure edits config.yml and reloads it. Each test reads the outcome either
 * from the player's message or from the console's done or cancelled report for the action.
 */
package me.zentatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EzBlocksTest {
    static final String PREFIX = "§l[§b§lEzBlocks§f§l] ";
    static final String DENIED = PREFIX + "§c§lYou don't have permission to do that!";

    @TempDir
    Path plugins;
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(plugins);
        server.load(Path.of("target/classes"));
        server.type("join Steve op");
        server.type("join Alex ezblocks.nobreak");
        // The op join hint says the plugin needs this reload to function, so every test starts
        // after it.
        server.type("Steve /ez reload");
    }

    /** Edits config.yml and has Steve reload it, as the op join line says. */
    private void configure(String from, String to) throws Exception {
        Path config = plugins.resolve("EzBlocks/config.yml");
        Files.writeString(config, Files.readString(config).replace(from, to));
        assertEquals(List.of(PREFIX + "§aSuccessfully reloaded!"), server.answer("Steve", "Steve /ez reload"));
    }

    @Test
    void loadsKeepsAnEditedConfigAndDisables() throws Exception {
        assertEquals("[EzBlocks] EzBlocks is enabled!", server.console.received.get(0));
        Path config = plugins.resolve("EzBlocks/config.yml");
        Files.writeString(config, Files.readString(config).replace("Bedrock: disable", "Bedrock: enable"));
        assertEquals(List.of("[EzBlocks] Disabling EzBlocks..."), server.answer("console", "stop"));
        // A second server on the same data folder loads the plugin again; the edit surviving shows
        // that an existing config is not overwritten on load.
        new Server(plugins).load(Path.of("target/classes"));
        assertTrue(Files.readString(config).contains("Bedrock: enable"));
    }

    @Test
    void opJoinLineOnceAndOnlyForOps() {
        assertEquals(List.of(PREFIX + "§aFirst time running this plugin? Do /ez reload to make it function.", "§eSteve joined the game"),
                server.getPlayer("Steve").received.subList(0, 2));
        // Alex, who is no op, receives only his own join line: no hint, and nothing from the
        // reload run in setup.
        assertEquals(List.of("§eAlex joined the game"), server.getPlayer("Alex").received);
    }

    @Test
    void placingFollowsTheKeys() throws Exception {
        // While Fire: disable is set, a non-op gets this refusal; once it is switched to enable,
        // FIRE is placed below.
        assertEquals(List.of(PREFIX + "§c§lYou cannot place FIRE"), server.answer("Alex", "Alex place FIRE"));
        configure("Fire: disable", "Fire: enable");
        assertEquals(List.of(PREFIX + "§c§lYou cannot place BEDROCK"), server.answer("Alex", "Alex place BEDROCK"));
        assertEquals(List.of(PREFIX + "§c§lYou cannot place LAVA"), server.answer("Alex", "Alex place LAVA"));
        // This is the same refused placement seen from the console, where the event is reported as
        // cancelled.
        assertEquals(List.of("Alex place LAVA: cancelled"), server.answer("console", "Alex place LAVA"));
        // OBSIDIAN, FIRE (now enabled), WATER and STONE pass for Alex, and Steve as an op places
        // BEDROCK even though its key is still disable.
        for (String placed : List.of("Alex place OBSIDIAN", "Alex place FIRE", "Alex place WATER", "Alex place STONE", "Steve place BEDROCK")) {
            assertEquals(List.of(placed + ": done"), server.answer("console", placed));
        }
    }

    @Test
    void bucketsFollowLavaAndWater() throws Exception {
        configure("Water: enable", "Water: disable");
        assertEquals(List.of(PREFIX + "§c§lYou cannot place lava!"), server.answer("Alex", "Alex empty LAVA_BUCKET"));
        // Buckets have their own lowercase lines and follow the Lava and Water keys.
        assertEquals(List.of(PREFIX + "§c§lYou cannot place water!"), server.answer("Alex", "Alex empty WATER_BUCKET"));
        assertEquals(List.of("Steve empty WATER_BUCKET: done"), server.answer("console", "Steve empty WATER_BUCKET"));
        configure("Lava: disable", "Lava: enable");
        assertEquals(List.of("Alex empty LAVA_BUCKET: done"), server.answer("console", "Alex empty LAVA_BUCKET"));
    }

    @Test
    void breakingFollowsNobreak() throws Exception {
        assertEquals(List.of("Alex break STONE: done"), server.answer("console", "Alex break STONE"));
        // nobreak starts disabled, so Alex breaks freely; once it is enabled, Alex, who holds
        // ezblocks.nobreak, is refused while Steve the op is not.
        configure("nobreak: disable", "nobreak: enable");
        assertEquals(List.of(PREFIX + "§c§lYou cannot break STONE"), server.answer("Alex", "Alex break STONE"));
        assertEquals(List.of("Steve break STONE: done"), server.answer("console", "Steve break STONE"));
    }

    /** A protection plugin's listener, registered before EzBlocks: it cancels every place, break and bucket. */
    public static class Protection implements Listener {
        @EventHandler
        public void protect(Event e) {
            e.setCancelled(true);
        }
    }

    @Test
    void leavesAnotherPluginsCancellation() throws Exception {
        // A separate folder under the temp directory gives this server its own EzBlocks data.
        Server protectedServer = new Server(plugins.resolve("protected"));
        protectedServer.getPluginManager().registerEvents(new Protection(), null);
        protectedServer.load(Path.of("target/classes"));
        protectedServer.type("join Steve op");
        protectedServer.type("Steve /ez reload");
        protectedServer.type("join Alex");
        // On the plain server each of these actions is done for Alex, but here all three stay
        // cancelled, so EzBlocks leaves the other listener's cancellation in place.
        for (String line : List.of("Alex break STONE", "Alex place OBSIDIAN", "Alex empty WATER_BUCKET")) {
            assertEquals(List.of(line + ": cancelled"), protectedServer.answer("console", line));
        }
    }

    @Test
    void ezCommands() {
        // Steve sees four lines where Alex sees two, so the list shrinks for a sender without
        // permissions.
        assertEquals(4, server.answer("Steve", "Steve /ez").size());
        assertEquals(List.of(PREFIX + "§r§aAvailible Commands for EzBlocks:",
                PREFIX + "§r§a§o/ez version - Shows which version of EzBlocks you're running."), server.answer("Alex", "Alex /ez"));
        assertEquals(List.of(DENIED), server.answer("Alex", "Alex /ez reload"));
        assertEquals(List.of(PREFIX + "§aYou're running EzBlocks version 1.0"), server.answer("Alex", "Alex /ez version"));
        assertEquals(List.of(DENIED), server.answer("Alex", "Alex /ez update"));
        assertEquals(List.of("§b§lClick -> §ahttp://dev.bukkit.org/bukkit-plugins/ezblocks/"), server.answer("Steve", "Steve /ez update"));
    }
}
