// Stand-in for Minecraft's ServerLevel (the game is not served here): only what Quiet Maw calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof ServerPlayer p && !p.isRemoved()) players.add(p);
        }
        return players;
    }

    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities);
    }

    public void tick() {
        for (Entity e : getAllEntities()) {
            if (!e.isRemoved()) e.tick();
        }
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
        entities.removeIf(Entity::isRemoved);
        advanceDayTime();
    }

    /**
     * Prints a line and returns the requested count, whereas the game sends packets to nearby
     * players and returns how many received them.
     */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.println(String.format(Locale.ROOT, "[particles] %s x%d at %.1f %.1f %.1f", particle, count, x, y, z));
        return count;
    }
}
