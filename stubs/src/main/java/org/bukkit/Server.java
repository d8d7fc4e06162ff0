// A stand-in for a Bukkit server, not the real thing (see README): it loads plugin jars and reads a typed console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This stub is a class that the tests construct and drive, whereas Bukkit's Server is an
 * interface; load, type, answer and stop exist only here.
 */
public class Server {
    /** Where each plugin's data folder, plugins/NAME, lies. */
    public final Path pluginsFolder;
    /** The console holds every permission and receives broadcasts and log lines. */
    public final CommandSender console = new CommandSender("console", true, List.of());
    private final World world = new World(console);
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Player> players = new LinkedHashMap<>();

    public Server(Path pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        // Each new Server replaces the static one, so a test's second server takes over
        // Bukkit.broadcastMessage; Bukkit.setServer refuses a second server instead.
        Bukkit.server = this;
    }

    /** java -jar STUBS.jar PLUGIN.jar...: loads each plugin, then reads console lines until stop or the end of input. */
    public static void main(String[] jars) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server(Path.of("plugins"));
        for (String jar : jars) {
            server.load(Path.of(jar));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!server.type(line)) {
                return;
            }
        }
        server.stop();
    }

    /** Loads a plugin jar, or a folder of its classes, and enables it. */
    public void load(Path file) throws Exception {
        JavaPlugin plugin = JavaPlugin.load(this, file);
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void stop() {
        // This only disables the plugins: players stay online and nothing else shuts down.
        plugins.forEach(JavaPlugin::onDisable);
    }

    public List<World> getWorlds() {
        return List.of(world);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** The online player of that name, or null. */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    /** Carries out the line and gives what the player of that name, or the console, received from it. */
    public List<String> answer(String name, String line) {
        CommandSender reader = name.equals("console") ? console : players.get(name);
        reader.received.clear();
        type(line);
        return reader.received;
    }

    /**
     * Returns nothing and sends to every player and the console, unlike Bukkit's version, which
     * returns how many received the message and sends only to holders of the user broadcast
     * permission.
     */
    public void broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    /** Carries out one console line, as the README lists them; false once it was stop. */
    public boolean type(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].equals("stop")) {
                stop();
                return false;
            } else if (words[0].equals("join") && words.length > 1) {
                join(words);
            } else if (words[0].startsWith("/")) {
                command(console, words, 0);
            } else if (players.containsKey(words[0]) && words.length > 1) {
                act(players.get(words[0]), words, line);
            } else {
                console.sendMessage("Unknown player or line: " + line);
            }
        } catch (RuntimeException e) {
            console.sendMessage("Could not carry out '" + line + "': " + e);
            e.printStackTrace();
        }
        return true;
    }

    private void join(String[] words) {
        List<String> permissions = Arrays.asList(words).subList(2, words.length);
        Player player = new Player(words[1], permissions.contains("op"), permissions, world);
        players.put(player.getName(), player);
        String message = call(new PlayerJoinEvent(player, ChatColor.YELLOW + player.getName() + " joined the game")).getJoinMessage();
        if (message != null) {
            broadcastMessage(message);
        }
    }

    private void act(Player player, String[] words, String line) {
        String rest = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
        switch (words[1]) {
            // The chat event's cancellation is not checked here, so a cancelled chat is still
            // broadcast, unlike on a Bukkit server.
            case "chat" -> broadcastMessage(String.format(call(new AsyncPlayerChatEvent(player)).getFormat(), player.getName(), rest));
            case "bed" -> call(new PlayerBedEnterEvent(player));
            case "respawn" -> call(new PlayerRespawnEvent(player));
            case "portal" -> call(new PlayerPortalEvent(player));
            case "fill" -> call(new PlayerBucketFillEvent(player));
            case "fish" -> call(new PlayerFishEvent(player));
            case "flight" -> call(new PlayerToggleFlightEvent(player));
            case "gamemode" -> call(new PlayerGameModeChangeEvent(player, GameMode.valueOf(rest)));
            case "level" -> {
                int level = Integer.parseInt(rest);
                call(new PlayerLevelChangeEvent(player, player.level, level));
                player.level = level;
            }
            case "itembreak" -> call(new PlayerItemBreakEvent(player, new ItemStack(Material.valueOf(rest))));
            case "place" -> report(line, call(new BlockPlaceEvent(player, new Block(Material.valueOf(rest)))));
            case "break" -> report(line, call(new BlockBreakEvent(player, new Block(Material.valueOf(rest)))));
            case "empty" -> report(line, call(new PlayerBucketEmptyEvent(player, Material.valueOf(rest))));
            case "quit" -> {
                String message = call(new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game")).getQuitMessage();
                players.remove(player.getName());
                if (message != null) {
                    broadcastMessage(message);
                }
            }
            default -> {
                if (words[1].startsWith("/")) {
                    command(player, words, 1);
                } else {
                    console.sendMessage("Unknown line: " + line);
                }
            }
        }
    }

    private <T extends Event> T call(T event) {
        return pluginManager.callEvent(event);
    }

    private void report(String line, Event event) {
        console.sendMessage(line + (event.isCancelled() ? ": cancelled" : ": done"));
    }

    /** plugin.yml routes the command to its plugin; where onCommand returns false, the usage, if any, is sent. */
    private void command(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        String[] args = Arrays.copyOfRange(words, at + 1, words.length);
        for (JavaPlugin plugin : plugins) {
            for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
                if (entry.getKey().equalsIgnoreCase(label)) {
                    Object usage = entry.getValue().get("usage");
                    if (!plugin.onCommand(sender, new Command(entry.getKey()), label, args) && usage != null) {
                        sender.sendMessage(usage.toString());
                    }
                    return;
                }
            }
        }
        sender.sendMessage("Unknown command: /" + label);
    }
}
