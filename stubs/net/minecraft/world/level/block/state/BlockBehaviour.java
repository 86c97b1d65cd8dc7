// Stand-in for Minecraft's BlockBehaviour (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public boolean hasCollision(BlockState state) {
        return properties.hasCollision;
    }

    public boolean isSolid() {
        return properties.solid;
    }

    public SoundType getSoundType() {
        return properties.soundType;
    }

    public static class Properties {
        private boolean hasCollision = true;
        private boolean solid = true;
        private SoundType soundType = SoundType.STONE;

        public static Properties of() {
            return new Properties();
        }

        public Properties noCollission() {
            hasCollision = false;
            solid = false;
            return this;
        }

        public Properties noOcclusion() {
            // Clears solid here; in the game this only stops the block hiding neighbouring faces.
            solid = false;
            return this;
        }

        public Properties sound(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }
    }
}
