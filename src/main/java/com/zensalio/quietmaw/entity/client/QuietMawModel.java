/*
 * A plain humanoid model for QuietMawEntity and its subtypes, with the quietmaw:quiet_maw layer
 * and its data built from the vanilla humanoid mesh on a 64 by 64 texture.
 */
package com.zensalio.quietmaw.entity.client;

import com.zensalio.quietmaw.entity.custom.QuietMawEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

public class QuietMawModel<T extends QuietMawEntity> extends HumanoidModel<T> {
    public static final ModelLayerLocation QUIET_MAW = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("quietmaw", "quiet_maw"), "main");

    /**
     * root should be baked from the layer below, because HumanoidModel takes its head, body, arm
     * and leg children by name.
     */
    public QuietMawModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition getTexturedModelData() {
        return LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64);
    }
}
