/*
 * Wraps one host Main by starting it, joining Steve and keeping his ServerPlayer and the level, so
 * tests can act on them directly. Commands go through run, which captures all the host prints,
 * echoes it to the real output and fails the test on any console line. retry, count and positions
 * then work on that captured text. The remaining methods are short lookups into the level and into
 * the mod's per-player data.
 */
package com.zensalio.quietmaw;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.zensalio.quietmaw.data.PlayerCorruptionData;
import com.zensalio.quietmaw.data.PlayerDataEvents;

import host.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

// Drives the mod as the host's start does: a fresh server, Steve joined, console lines.
class HostSession {
    /**
     * Captures three signed decimal numbers that follow " at ".
     */
    private static final Pattern AT = Pattern.compile(" at (-?[\\d.]+) (-?[\\d.]+) (-?[\\d.]+)");

    /**
     * Field initialisers run in order: the host starts, Steve joins, then the level is read, so
     * player and level belong to this session's server.
     */
    final Main main = Main.start();
    final ServerPlayer player = main.join("Steve");
    final ServerLevel level = main.level;

    String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The stream flushes automatically and writes UTF-8, which matches the decoding below.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) main.run(line);
        } finally {
            System.setOut(out);
        }
        String text = printed.toString(StandardCharsets.UTF_8);
        // Echoed to the saved stream so the host's output still appears in the test log.
        out.print(text);
        // Any "[console] " line fails the test, with the whole captured text as the message.
        assertFalse(text.contains("[console] "), text);
        return text;
    }

    // Runs the lines again and again (chance-gated events) until what they print contains the text.
    String retry(String expected, String... lines) {
        // At most 80 tries, each running all the lines again; only the successful try's output is
        // returned, and earlier tries still change the world.
        for (int i = 0; i < 80; i++) {
            String text = run(lines);
            if (text.contains(expected)) return text;
        }
        // fail always throws; returning it only satisfies the String return type.
        return fail("never printed " + expected);
    }

    PlayerCorruptionData data() {
        // Looks up this player's entry in the mod's shared per-player data by UUID.
        return PlayerDataEvents.PLAYER_DATA.get(player.getUUID());
    }

    <T extends Entity> List<T> entities(Class<T> type) {
        // Leaves out removed entities, so a list taken after an entity despawns no longer shows
        // it.
        return level.getAllEntities().stream().filter(e -> type.isInstance(e) && !e.isRemoved()).map(type::cast).toList();
    }

    <T extends Entity> T summon(Class<T> type, String id, double x, double y, double z) {
        // The cast throws ClassCastException if the id spawns an entity of another type.
        return type.cast(main.summon(ResourceLocation.parse(id), x, y, z));
    }

    Block block(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    static long count(String text, String part) {
        // Counts lines, so two matches on the same line count once.
        return text.lines().filter(l -> l.contains(part)).count();
    }

    // Where each printed line that contains the part happened.
    static List<Vec3> positions(String text, String part) {
        // Only the first " at " match on each line is read, and a matching line without a position
        // fails the test.
        return text.lines().filter(l -> l.contains(part)).map(l -> {
            Matcher m = AT.matcher(l);
            if (!m.find()) fail("no position in " + l);
            return new Vec3(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)), Double.parseDouble(m.group(3)));
        }).toList();
    }

    double horizontalDistance(Vec3 a) {
        // Ignores y and compares only x and z with the player's position.
        return Math.hypot(a.x - player.getX(), a.z - player.getZ());
    }
}
