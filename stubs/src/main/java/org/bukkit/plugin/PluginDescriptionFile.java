// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/** What a plugin's plugin.yml says. */
public class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(URL pluginYml) {
        try (InputStream in = pluginYml.openStream()) {
            yaml = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getName() {
        return String.valueOf(yaml.get("name"));
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }

    public String getMain() {
        return String.valueOf(yaml.get("main"));
    }

    /** Each command's name, with what plugin.yml gives for it (description, usage). */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) yaml.getOrDefault("commands", Map.of());
    }
}
