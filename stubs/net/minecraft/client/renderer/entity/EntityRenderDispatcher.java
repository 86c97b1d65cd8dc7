// Stand-in for Minecraft's EntityRenderDispatcher (the game is not served here): only what Quiet Maw calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public void render(Entity entity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Builds each type's renderer lazily and skips types without one; the game builds all
        // renderers on resource reload.
        EntityType<?> type = entity.getType();
        EntityRenderer<?> renderer = renderers.get(type);
        if (renderer == null) {
            EntityRendererProvider<?> provider = EntityRendererRegistry.getProvider(type);
            if (provider == null) {
                return;
            }
            renderer = provider.create(new EntityRendererProvider.Context());
            renderers.put(type, renderer);
        }
        ((EntityRenderer<Entity>) renderer).render(entity, entity.getYRot(), partialTicks, poseStack, buffer, packedLight);
    }
}
