// Stand-in for Minecraft's MobRenderer (the game is not served here): only what Quiet Maw calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
    private final M model;
    private final float shadowRadius;

    public MobRenderer(EntityRendererProvider.Context ctx, M model, float shadowRadius) {
        super(ctx);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    /**
     * Prints one line to standard output instead of drawing the model, shadow and name tag as
     * Minecraft does.
     */
    @Override
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        ResourceLocation texture = getTextureLocation(entity);
        StringBuilder line = new StringBuilder("[render] ")
                .append(EntityType.getKey(entity.getType()))
                .append(" model=").append(model.getClass().getSimpleName())
                .append(" texture=").append(texture);
        if (!"minecraft".equals(texture.getNamespace()) && !textureExists(texture)) {
            line.append(" (missing texture)");
        }
        if (shouldShowName(entity)) {
            line.append(" name=").append(entity.getDisplayName().getString());
        }
        System.out.println(line);
    }

    private static boolean textureExists(ResourceLocation texture) {
        return MobRenderer.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) != null;
    }
}
