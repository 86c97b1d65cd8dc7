// Stand-in for Fabric API's EntityModelLayerRegistry (the game is not served here): only what Quiet Maw calls.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class EntityModelLayerRegistry {
    private static final Map<ModelLayerLocation, TexturedModelDataProvider> LAYERS = new HashMap<>();

    static {
        // The player layer is preloaded here so lookups for it succeed; in the game, vanilla
        // layers come from the game itself, not this registry.
        LAYERS.put(ModelLayers.PLAYER, () -> LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, false), 64, 64));
    }

    private EntityModelLayerRegistry() {
    }

    public static void registerModelLayer(ModelLayerLocation layer, TexturedModelDataProvider provider) {
        LAYERS.put(layer, provider);
    }

    public static TexturedModelDataProvider getProvider(ModelLayerLocation layer) {
        return LAYERS.get(layer);
    }

    @FunctionalInterface
    public interface TexturedModelDataProvider {
        LayerDefinition createModelData();
    }
}
