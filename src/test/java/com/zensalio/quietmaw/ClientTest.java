/*
 * Checks what the client side of the mod leaves in place and does, driven through a fresh
 * HostSession for each test. It verifies that model layers can be baked, that renderer providers
 * exist for both mobs and that the burnt torch draws with the cutout render type. It checks that a
 * quiet maw at the player's side freezes the client with a sound, while a second maw straight
 * after brings no second freeze. It also checks that a render pass draws the maw with its texture
 * and draws mimics as players with a skin and name.
 */
package com.zensalio.quietmaw;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;
import com.zensalio.quietmaw.block.ModBlocks;
import com.zensalio.quietmaw.entity.ModEntities;
import com.zensalio.quietmaw.entity.client.MimicModel;
import com.zensalio.quietmaw.entity.client.QuietMawModel;
import com.zensalio.quietmaw.entity.custom.MimicEntity;
import com.zensalio.quietmaw.entity.custom.QuietMawEntity;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

class ClientTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test starts its own
     * server and its own joined player.
     */
    private final HostSession host = new HostSession();

    @Test
    void clientStartRegistersLayersRenderersAndCutoutTorch() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        // A non-null baked part shows that a layer definition was registered for that model layer
        // before the test ran.
        assertNotNull(context.bakeLayer(QuietMawModel.QUIET_MAW));
        assertNotNull(context.bakeLayer(MimicModel.MIMIC));
        assertNotNull(EntityRendererRegistry.getProvider(ModEntities.QUIET_MAW).create(context));
        assertNotNull(EntityRendererRegistry.getProvider(ModEntities.MIMIC).create(context));
        // assertSame rather than assertEquals, so the map must hold the very instance
        // RenderType.cutout() returns; a null would mean the torch was never put in the map.
        assertSame(RenderType.cutout(), BlockRenderLayerMap.INSTANCE.getRenderType(ModBlocks.BURNT_TORCH));
    }

    @Test
    void nearQuietMawPlaysFreezeSoundAndFreezesTheClientAtMostOnceInTenSeconds() {
        QuietMawEntity first = host.summon(QuietMawEntity.class, "quietmaw:quiet_maw", 0.5, 64, 4.5);
        long start = System.nanoTime();
        String out = host.run("tick 1");
        // The timer brackets a single tick, and a gap of at least two seconds is how the test
        // detects that the client was frozen.
        assertTrue(System.nanoTime() - start >= 2_000_000_000L, "froze the client");
        assertTrue(out.contains("[client sound] quietmaw:game_freeze"), out);
        // The maw that caused the freeze is expected to be gone once the freeze is over.
        assertTrue(first.isRemoved());

        // A second maw on the same spot right away must not freeze again, so the tick has to
        // return in under 1.5 seconds, with no freeze sound and with this maw still present.
        QuietMawEntity second = host.summon(QuietMawEntity.class, "quietmaw:quiet_maw", 0.5, 64, 4.5);
        start = System.nanoTime();
        out = host.run("tick 1");
        assertTrue(System.nanoTime() - start < 1_500_000_000L, "froze again within 10 seconds");
        assertFalse(out.contains("[client sound] quietmaw:game_freeze"), out);
        assertFalse(second.isRemoved());
    }

    @Test
    void renderShowsQuietMawTextureAndMimicWithSkinAndName() {
        host.summon(QuietMawEntity.class, "quietmaw:quiet_maw", 0.5, 64, 40.5);
        host.summon(MimicEntity.class, "quietmaw:mimic", 40.5, 64, 0.5).setMimicProfile(host.player.getGameProfile());
        MimicEntity stranger = host.summon(MimicEntity.class, "quietmaw:mimic", -40.5, 64, 0.5);
        // A profile with a fresh UUID and a name other than the joined player's; the expected
        // frame draws it with the default steve.png texture but still shows the name Alex.
        stranger.setMimicProfile(new GameProfile(UUID.randomUUID(), "Alex"));
        String frame = host.run("render");
        // The trailing newline checks that nothing, such as a name, follows the maw's texture on
        // its line.
        assertTrue(frame.contains("[render] quietmaw:quiet_maw model=QuietMawModel texture=quietmaw:textures/entity/quietmaw/quietmaw.png\n"), frame);
        assertTrue(frame.contains("[render] quietmaw:mimic model=PlayerModel texture=minecraft:skins/steve name=Steve"), frame);
        assertTrue(frame.contains("[render] quietmaw:mimic model=PlayerModel texture=minecraft:textures/entity/steve.png name=Alex"), frame);
    }
}
