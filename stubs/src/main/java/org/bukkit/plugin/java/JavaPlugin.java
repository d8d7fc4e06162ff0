// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** A plugin's main class. Its config lives in plugins/NAME/config.yml; the config.yml in its jar gives the defaults. */
public abstract class JavaPlugin {
    private static Server nextServer;
    private static URLClassLoader nextLoader;
    private static PluginDescriptionFile nextDescription;

    private final Server server = nextServer;
    private final URLClassLoader loader = nextLoader;
    private final PluginDescriptionFile description = nextDescription;
    private final Logger logger = Logger.getAnonymousLogger();
    private FileConfiguration config;

    protected JavaPlugin() {
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                server.console.sendMessage("[" + description.getName() + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    /**
     * Reads the plugin.yml of a plugin jar, or of a folder of its classes, and constructs its main class
     * in a class loader of its own; the description is there before the main class's fields are set.
     */
    public static synchronized JavaPlugin load(Server server, Path file) throws ReflectiveOperationException, IOException {
        nextServer = server;
        nextLoader = new URLClassLoader(new URL[] {file.toUri().toURL()}, JavaPlugin.class.getClassLoader());
        nextDescription = new PluginDescriptionFile(nextLoader.findResource("plugin.yml"));
        return (JavaPlugin) nextLoader.loadClass(nextDescription.getMain()).getDeclaredConstructor().newInstance();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    private Path configFile() {
        return server.pluginsFolder.resolve(description.getName()).resolve("config.yml");
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration(configFile(), loader.findResource("config.yml"));
    }

    public void saveConfig() {
        getConfig().save(configFile());
    }

    /** Writes the jar's config.yml only where no file exists yet. */
    public void saveDefaultConfig() {
        Path file = configFile();
        if (Files.exists(file)) {
            return;
        }
        try (InputStream in = loader.findResource("config.yml").openStream()) {
            Files.createDirectories(file.getParent());
            Files.copy(in, file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
