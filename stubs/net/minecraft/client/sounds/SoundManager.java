// Stand-in for Minecraft's SoundManager (the game is not served here): only what Quiet Maw calls.
package net.minecraft.client.sounds;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SoundManager {
    public void play(SoundInstance sound) {
        ResourceLocation id = sound.getLocation();
        if ("minecraft".equals(id.getNamespace()) || isKnown(id)) {
            System.out.println("[client sound] " + id);
        } else {
            System.out.println("[client sound] unknown sound event " + id);
        }
    }

    private static boolean isKnown(ResourceLocation id) {
        ClassLoader loader = loader();
        JsonArray sounds = null;
        try {
            Enumeration<URL> files = loader.getResources("assets/" + id.getNamespace() + "/sounds.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonElement root = JsonParser.parseReader(reader);
                    if (!root.isJsonObject()) {
                        continue;
                    }
                    JsonElement event = root.getAsJsonObject().get(id.getPath());
                    if (event != null && event.isJsonObject()) {
                        JsonElement list = event.getAsJsonObject().get("sounds");
                        if (list != null && list.isJsonArray()) {
                            sounds = list.getAsJsonArray();
                        }
                    }
                }
            }
        } catch (IOException | JsonParseException | IllegalStateException e) {
            return false;
        }
        if (sounds == null || sounds.size() == 0) {
            return false;
        }
        for (JsonElement entry : sounds) {
            String name = null;
            if (entry.isJsonPrimitive()) {
                name = entry.getAsString();
            } else if (entry.isJsonObject()) {
                JsonObject object = entry.getAsJsonObject();
                if (object.has("name") && object.get("name").isJsonPrimitive()) {
                    name = object.get("name").getAsString();
                }
            }
            if (name == null) {
                return false;
            }
            int colon = name.indexOf(':');
            String namespace = colon < 0 ? "minecraft" : name.substring(0, colon);
            String path = colon < 0 ? name : name.substring(colon + 1);
            if (!"minecraft".equals(namespace) && loader.getResource("assets/" + namespace + "/sounds/" + path + ".ogg") == null) {
                return false;
            }
        }
        return true;
    }

    private static ClassLoader loader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : SoundManager.class.getClassLoader();
    }
}
