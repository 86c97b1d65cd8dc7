/*
 * Registers two custom monster entity types in the game's entity type registry under the quietmaw
 * namespace, each with a hitbox size. Registration happens in the static initializers, so
 * registerModEntities only logs. Calling it forces the class to load, which registers the types.
 */
package com.zensalio.quietmaw.entity;

import com.zensalio.quietmaw.Quietmaw;
import com.zensalio.quietmaw.entity.custom.MimicEntity;
import com.zensalio.quietmaw.entity.custom.QuietMawEntity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ModEntities {
    /**
     * Hitbox is 0.4 blocks wide by 1.6 tall.
     */
    public static final EntityType<QuietMawEntity> QUIET_MAW  = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("quietmaw", "quiet_maw"),
            EntityType.Builder.of(QuietMawEntity::new, MobCategory.MONSTER)
                    .sized(0.4f, 1.6f).build());

    /**
     * Hitbox is 0.6 by 1.8, the same as a player's.
     */
    public static final EntityType<MimicEntity> MIMIC  = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("quietmaw", "mimic"),
            EntityType.Builder.of(MimicEntity::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.8f).build());

    public static void registerModEntities() {
        Quietmaw.LOGGER.info("Registering Mod Entities!");
    }
}
