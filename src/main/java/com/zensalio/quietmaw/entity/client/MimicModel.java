/*
 * Names the quietmaw:mimic model layer and builds its data from the vanilla player mesh on a 64 by
 * 64 texture.
 */
package com.zensalio.quietmaw.entity.client;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

public class MimicModel {
    public static final ModelLayerLocation MIMIC = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("quietmaw", "mimic"), "main");

    public static LayerDefinition getTexturedModelData() {
        // false selects the wide-armed player mesh, not the slim one.
        return LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, false), 64, 64);
    }
}
