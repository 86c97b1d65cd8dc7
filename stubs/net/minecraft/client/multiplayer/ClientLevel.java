// Stand-in for Minecraft's ClientLevel (the game is not served here): only what Quiet Maw calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class ClientLevel {
    private final ServerLevel level;

    public ClientLevel(ServerLevel level) {
        this.level = level;
    }

    public Iterable<Entity> entitiesForRendering() {
        List<Entity> entities = new ArrayList<>();
        for (Entity entity : level.getAllEntities()) {
            if (!entity.isRemoved()) {
                entities.add(entity);
            }
        }
        return entities;
    }
}
