/*
 * A wandering mob that can carry a borrowed player profile and show that profile's name as its
 * display name, falling back to the usual name when none is set. The constructor turns on
 * door-capable ground navigation so the wandering and player-following goals can path through
 * doors, and the follow goal also forces nearby closed doors open.
 */
package com.zensalio.quietmaw.entity.custom;

import com.mojang.authlib.GameProfile;
import com.zensalio.quietmaw.entity.goal.InteractGoal;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.DoorInteractGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

public class MimicEntity extends PathfinderMob {

    private GameProfile mimicProfile;

    public MimicEntity(EntityType<? extends PathfinderMob> entityType, Level world) {
        super(entityType, world);

        // Enable opening doors
        if (this.getNavigation() instanceof GroundPathNavigation groundNav) {
            groundNav.setCanOpenDoors(true);
        }
    }

    // ====== Disguise / Profile ======
    public GameProfile getMimicProfile() {
        return mimicProfile;
    }

    public void setMimicProfile(GameProfile profile) {
        this.mimicProfile = profile;
        System.out.println("[MimicEntity] Mimic profile set to: " +
                (profile != null ? profile.getName() : "null"));
    }

    @Override
    public Component getDisplayName() {
        if (this.mimicProfile != null) {
            System.out.println("[MimicEntity] Display name: " + this.mimicProfile.getName());
            return Component.literal(this.mimicProfile.getName());
        }
        System.out.println("[MimicEntity] Using default display name");
        return super.getDisplayName();
    }

    // ====== Goals ======
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(1, new InteractGoal(this)); // Door interaction
        // DoorInteractGoal is abstract, so the empty body makes an anonymous subclass that can be
        // instantiated.
        this.goalSelector.addGoal(2, new DoorInteractGoal(this) {});
        this.goalSelector.addGoal(3, new FloatGoal(this));
    }

    // ====== Attributes ======
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3F);
    }

    @Override
    public void tick() {
        super.tick();
    }
}
