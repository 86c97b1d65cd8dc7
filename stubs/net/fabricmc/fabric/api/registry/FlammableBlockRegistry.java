// Stand-in for Fabric API's FlammableBlockRegistry (Fabric is not served here): only what Quiet Maw calls.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class FlammableBlockRegistry {
    private static final FlammableBlockRegistry DEFAULT = new FlammableBlockRegistry();
    private final Map<Block, Entry> entries = new HashMap<>();

    static {
        // Only oak planks is preset, at vanilla's odds of 5 and 20; other vanilla flammable blocks
        // get null.
        DEFAULT.add(Blocks.OAK_PLANKS, 5, 20);
    }

    public static FlammableBlockRegistry getDefaultInstance() {
        return DEFAULT;
    }

    public Entry get(Block block) {
        return entries.get(block);
    }

    public void add(Block block, int burnChance, int spreadChance) {
        entries.put(block, new Entry(burnChance, spreadChance));
    }

    public static final class Entry {
        private final int burnChance;
        private final int spreadChance;

        public Entry(int burnChance, int spreadChance) {
            this.burnChance = burnChance;
            this.spreadChance = spreadChance;
        }

        public int getBurnChance() {
            return burnChance;
        }

        public int getSpreadChance() {
            return spreadChance;
        }
    }
}
