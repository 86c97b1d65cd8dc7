/*
 * Client renderer for the quiet maw entity. It draws the entity with a QuietMawModel baked from
 * the QUIET_MAW layer, a fixed texture under the quietmaw namespace and a 0.75 shadow radius.
 */
package com.zensalio.quietmaw.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zensalio.quietmaw.entity.custom.QuietMawEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class QuietMawRenderer extends MobRenderer<QuietMawEntity, QuietMawModel<QuietMawEntity>> {
    public QuietMawRenderer(EntityRendererProvider.Context context) {
        super(context, new QuietMawModel<>(context.bakeLayer(QuietMawModel.QUIET_MAW)), 0.75f);
    }

    @Override
    public ResourceLocation getTextureLocation(QuietMawEntity livingEntity) {
        return ResourceLocation.fromNamespaceAndPath("quietmaw", "textures/entity/quietmaw/quietmaw.png");
    }

    @Override
    public void render(QuietMawEntity livingEntity, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource vertexConsumerProvider, int packedLight) {
        // Only delegates to the parent, so rendering is the same as MobRenderer's.
        super.render(livingEntity, entityYaw, partialTicks, matrixStack, vertexConsumerProvider, packedLight);
    }
}
