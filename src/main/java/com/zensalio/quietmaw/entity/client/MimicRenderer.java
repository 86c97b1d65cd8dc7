/*
 * Client renderer that draws the mimic with the standard player model and, where it can, the skin
 * of the player the mimic copies. The texture lookup reads the mimic's GameProfile, finds that
 * UUID in the client connection's player list and uses that entry's skin. Each failed step prints
 * a message to standard output and falls back to the Steve texture. The name tag is always shown.
 */
package com.zensalio.quietmaw.entity.client;

import com.mojang.authlib.GameProfile;
import com.zensalio.quietmaw.entity.custom.MimicEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class MimicRenderer
        extends MobRenderer<MimicEntity, PlayerModel<MimicEntity>> {


    private static final ResourceLocation DEFAULT_SKIN =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/steve.png");

    public MimicRenderer(EntityRendererProvider.Context ctx) {
        // false selects the wide-arm player model; 0.9375 is the shadow radius.
        super(ctx, new PlayerModel<>(ctx.bakeLayer(ModelLayers.PLAYER), false), 0.9375f);
    }

    @Override
    public ResourceLocation getTextureLocation(MimicEntity entity) {
        GameProfile gameProfile = entity.getMimicProfile();
        if (gameProfile == null) {
            System.out.println("[MimicRenderer] GameProfile is null, using default skin");
            return DEFAULT_SKIN;
        }

        if (gameProfile.getId() == null) {
            System.out.println("[MimicRenderer] GameProfile UUID is null, using default skin");
            return DEFAULT_SKIN;
        }

        System.out.println("[MimicRenderer] Looking up PlayerListEntry for UUID: " + gameProfile.getId() + " Name: " + gameProfile.getName());

        // Only players present in the client's player info list are found, so a profile for anyone
        // else yields null here and the default skin is used.
        PlayerInfo entry = Minecraft.getInstance().getConnection().getPlayerInfo(gameProfile.getId());

        if (entry == null) {
            System.out.println("[MimicRenderer] PlayerListEntry is null for UUID: " + gameProfile.getId());
            return DEFAULT_SKIN;
        }

        PlayerSkin textures = entry.getSkin();
        if (textures == null) {
            System.out.println("[MimicRenderer] SkinTextures is null for player: " + gameProfile.getName());
            return DEFAULT_SKIN;
        }

        System.out.println("[MimicRenderer] Using skin texture for player: " + gameProfile.getName());
        return textures.texture();
    }

    @Override
    protected boolean shouldShowName(MimicEntity mimic) {
        // Overrides the default checks so the name tag is drawn for every mimic.
        return true;
    }
}
