// Stand-in for Minecraft's Player (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = profile;
        this.uuid = profile.getId();
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    @Override
    public float getEyeHeight() {
        // Fixed here; in the game the eye height drops when crouching or swimming.
        return 1.62F;
    }

    @Override
    public Component getDisplayName() {
        return Component.literal(gameProfile.getName());
    }
}
