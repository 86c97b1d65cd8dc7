// Stand-in for Minecraft's SoundType (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType STONE = new SoundType(SoundEvents.STONE_BREAK, SoundEvents.STONE_STEP);
    public static final SoundType GRASS = new SoundType(SoundEvents.GRASS_BREAK, SoundEvents.GRASS_STEP);
    public static final SoundType WOOD = new SoundType(SoundEvents.WOOD_BREAK, SoundEvents.WOOD_STEP);
    public static final SoundType GLASS = new SoundType(SoundEvents.GLASS_BREAK, SoundEvents.GLASS_STEP);

    private final SoundEvent breakSound;
    private final SoundEvent stepSound;

    /**
     * Holds only break and step sounds, while the game's SoundType also carries volume, pitch and
     * place, hit and fall sounds.
     */
    public SoundType(SoundEvent breakSound, SoundEvent stepSound) {
        this.breakSound = breakSound;
        this.stepSound = stepSound;
    }

    public SoundEvent getBreakSound() {
        return breakSound;
    }

    public SoundEvent getStepSound() {
        return stepSound;
    }
}
