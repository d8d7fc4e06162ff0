/*
 * Runs the compiled chat plugin on the stub Server with three players: Steve holding
 * chatcolorizer.norank and chatcolorizer.reload, Alex holding chatcolorizer.group8, and Bob
 * holding nothing. The tests check the config written on load and the chat format each set of
 * permissions yields. They also check the hint for a bare /cc, that an edited config takes effect
 * only after a permitted /cc reload, and the version lines taken from plugin.yml.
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
    @TempDir
    Path plugins;
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(plugins);
        server.load(Path.of("target/classes"));
        server.type("join Steve chatcolorizer.norank chatcolorizer.reload");
        server.type("join Alex chatcolorizer.group8");
        server.type("join Bob");
    }

    @Test
    void loadsWritesConfigAndDisables() throws Exception {
        assertEquals("[ChatColorizer] ChatColorizer successfully loaded!", server.console.received.get(0));
        // The group8 key in the written config names the rank Guest, which Alex's chat prefix
        // shows below.
        assertTrue(Files.readString(plugins.resolve("ChatColorizer/config.yml")).contains("group8: Guest"));
        assertEquals(List.of("[ChatColorizer] Disabling ChatColorizer"), server.answer("console", "stop"));
    }

    @Test
    void chatFormatFollowsPermissions() {
        assertEquals(List.of("§fSteve: §fhi there"), server.answer("console", "Steve chat hi there"));
        assertEquals(List.of("[§7Guest§f] §fAlex: §fhey"), server.answer("console", "Alex chat hey"));
        // Bob holds neither permission, so he keeps the chat event's own format.
        assertEquals(List.of("<Bob> yo"), server.answer("console", "Bob chat yo"));
    }

    @Test
    void bareCommandHints() {
        // Exactly one line comes back, so no plugin.yml usage text follows the hint.
        assertEquals(List.of("§cEhm. Wanna specify a bit, maybe?"), server.answer("Bob", "Bob /cc"));
    }

    @Test
    void reloadNeedsPermission() throws Exception {
        Path config = plugins.resolve("ChatColorizer/config.yml");
        Files.writeString(config, Files.readString(config).replace("name_clr: f", "name_clr: a"));
        assertEquals(List.of("§cOuchie, no access on that one!"), server.answer("Bob", "Bob /cc reload"));
        // Before the reload Steve's name is still §f, so the edited file is not read until /cc
        // reload runs.
        assertEquals(List.of("§fSteve: §fhi"), server.answer("console", "Steve chat hi"));
        assertEquals(List.of("[§2ChatColorize§f] §6Configuration reloaded!"), server.answer("Steve", "Steve /cc reload"));
        assertEquals(List.of("§aSteve: §fhi"), server.answer("console", "Steve chat hi"));
    }

    @Test
    void versionFromPluginYml() {
        assertEquals(List.of("[§2ChatColorize§f] §6You're currently running version: 1.0",
                "[§2ChatColorize§f] §6Download latest version at:",
                "[§2ChatColorize§f] §ahttp://dev.bukkit.org/bukkit-plugins/chatcolorizer/"), server.answer("Bob", "Bob /cc version"));
    }
}
