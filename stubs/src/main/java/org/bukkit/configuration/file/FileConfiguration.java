// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A plugin's config.yml as read from its file, over the defaults that the plugin's jar gives. */
public class FileConfiguration {
    /** Whether saving also writes the defaults that the file lacks. */
    public static class Options {
        private boolean copyDefaults;

        public Options copyDefaults(boolean copyDefaults) {
            this.copyDefaults = copyDefaults;
            return this;
        }
    }

    private final Map<String, Object> values;
    private final Map<String, Object> defaults;
    private final Options options = new Options();

    public FileConfiguration(Path file, URL defaults) {
        try {
            this.values = Files.exists(file) ? load(Files.newInputStream(file)) : new LinkedHashMap<>();
            this.defaults = defaults == null ? new LinkedHashMap<>() : load(defaults.openStream());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> load(InputStream in) throws IOException {
        try (in) {
            Map<String, Object> map = new Yaml().load(in);
            return map == null ? new LinkedHashMap<>() : map;
        }
    }

    public Options options() {
        return options;
    }

    /** The file's value, else the default. */
    public String getString(String path) {
        return getString(path, Objects.toString(defaults.get(path), null));
    }

    /** The file's value, else def: the defaults are not read here. */
    public String getString(String path, String def) {
        return Objects.toString(values.get(path), def);
    }

    public void save(Path file) {
        Map<String, Object> written = new LinkedHashMap<>(options.copyDefaults ? defaults : Map.of());
        written.putAll(values);
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new Yaml(style).dump(written));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
