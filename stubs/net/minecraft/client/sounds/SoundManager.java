// Stand-in for Minecraft's SoundManager (the game is not served here): only what Quiet Maw calls.
package net.minecraft.client.sounds;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SoundManager {
    public void play(SoundInstance sound) {
        ResourceLocation id = sound.getLocation();
        // Only prints a line and plays nothing, and counts every minecraft id as known unchecked;
        // the game resolves the id against its loaded sounds and plays the listed files.
        boolean known = "minecraft".equals(id.getNamespace()) || isKnown(id);
        System.out.println("[client sound] " + (known ? "" : "unknown sound event ") + id);
    }

    // A mod's sound event is known when its sounds.json names it and every .ogg it lists is there.
    private static boolean isKnown(ResourceLocation id) {
        ClassLoader loader = SoundManager.class.getClassLoader();
        InputStream file = loader.getResourceAsStream("assets/" + id.getNamespace() + "/sounds.json");
        if (file == null) return false;
        try (InputStreamReader reader = new InputStreamReader(file, StandardCharsets.UTF_8)) {
            JsonObject event = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject(id.getPath());
            if (event == null || event.getAsJsonArray("sounds").isEmpty()) return false;
            for (JsonElement entry : event.getAsJsonArray("sounds")) {
                ResourceLocation name = ResourceLocation.parse(entry.isJsonObject() ? entry.getAsJsonObject().get("name").getAsString() : entry.getAsString());
                if (loader.getResource("assets/" + name.getNamespace() + "/sounds/" + name.getPath() + ".ogg") == null) return false;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
