// A stand-in for the Bukkit API, not the real thing (see README): only what the plugins here call.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private final Material type;

    public Block(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }
}
