// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit;

public enum Material {
    BEDROCK, OBSIDIAN, LAVA, FIRE, WATER, LAVA_BUCKET, WATER_BUCKET, STONE
}
