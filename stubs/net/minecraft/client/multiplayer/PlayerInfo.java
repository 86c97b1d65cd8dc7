// Stand-in for Minecraft's PlayerInfo (the game is not served here): only what Quiet Maw calls.
package net.minecraft.client.multiplayer;

import java.util.Locale;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class PlayerInfo {
    private final GameProfile profile;

    public PlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    public PlayerSkin getSkin() {
        return new PlayerSkin(ResourceLocation.withDefaultNamespace("skins/" + profile.getName().toLowerCase(Locale.ROOT)));
    }
}
