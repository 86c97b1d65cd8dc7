/*
 * Client-side setup that pairs each custom entity type with its model layer and renderer, and
 * gives the burnt torch block a cutout render layer. It runs once when the client loads and
 * touches no server state.
 */
package com.zensalio.quietmaw;

import com.zensalio.quietmaw.block.ModBlocks;
import com.zensalio.quietmaw.entity.ModEntities;
import com.zensalio.quietmaw.entity.client.MimicModel;
import com.zensalio.quietmaw.entity.client.MimicRenderer;
import com.zensalio.quietmaw.entity.client.QuietMawModel;
import com.zensalio.quietmaw.entity.client.QuietMawRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class QuietmawClient implements ClientModInitializer {
    /**
     * Builds the identifier quietmaw:show_toast from a namespace and a path, as the id for a toast
     * packet.
     */
    public static final ResourceLocation TOAST_PACKET_ID = ResourceLocation.fromNamespaceAndPath("quietmaw", "show_toast");

    @Override
    public void onInitializeClient() {
        // Each model layer is registered next to its renderer because the renderer builds its
        // model from this layer.
        EntityModelLayerRegistry.registerModelLayer(QuietMawModel.QUIET_MAW, QuietMawModel::getTexturedModelData);
        EntityRendererRegistry.register(ModEntities.QUIET_MAW, QuietMawRenderer::new);

        EntityModelLayerRegistry.registerModelLayer(MimicModel.MIMIC, MimicModel::getTexturedModelData);
        EntityRendererRegistry.register(ModEntities.MIMIC, MimicRenderer::new);

        // With cutout, fully transparent texture pixels are skipped, so the torch's empty texture
        // areas are not drawn as solid.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.BURNT_TORCH, RenderType.cutout());
    }
}
