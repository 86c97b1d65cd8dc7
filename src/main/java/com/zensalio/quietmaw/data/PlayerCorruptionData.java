/*
 * Holds a player's corruption meter and stores it as pretty-printed JSON through Gson, one file
 * per player UUID under a relative QuietMaw/data directory. Both load and save resolve the path
 * through getDataFile, so they read and write the same file.
 */
package com.zensalio.quietmaw.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class PlayerCorruptionData {
    public int corruptionMeter = 0;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Get the file to this player’s save data */
    public static File getDataFile(UUID uuid) {
        // The path is relative, so it resolves against the process's working directory.
        return new File("QuietMaw/data/" + uuid + ".json");
    }

    /** Load data from JSON file (or return new if missing, empty or unreadable) */
    public static PlayerCorruptionData load(UUID uuid) {
        File f = getDataFile(uuid);
        if (f.exists()) {
            try (FileReader r = new FileReader(f)) {
                PlayerCorruptionData data = GSON.fromJson(r, PlayerCorruptionData.class);
                // Gson returns null for an empty file, so that case falls through to a fresh
                // object with a meter of 0.
                if (data != null) return data;
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }
        return new PlayerCorruptionData();
    }

    /** Save data to JSON file */
    public void save(UUID uuid) {
        File dir = new File("QuietMaw/data/");
        // Creates the directory first so that FileWriter does not fail on a missing parent. A
        // write error is only printed, not rethrown.
        if (!dir.exists()) dir.mkdirs();
        try (FileWriter w = new FileWriter(getDataFile(uuid))) {
            GSON.toJson(this, w);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
