// Stand-in for the host (Fabric Loader starting Minecraft; neither is served here): loads Quiet Maw and lets a player type commands.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.invoke.MethodHandles;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;

public class Main {
    private static boolean modLoaded;

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();
    public final Minecraft client = Minecraft.getInstance();
    public ServerPlayer player;
    private ServerGamePacketListenerImpl connection;

    public static void main(String[] args) throws IOException {
        Main main = start();
        main.join(args.length > 0 ? args[0] : "Steve");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            main.run(line);
        }
        main.stop();
    }

    public static Main start() {
        if (!modLoaded) {
            loadMod();
            modLoaded = true;
        }
        Main main = new Main();
        // Passes null where Fabric API gives a command build context, and always the integrated
        // selection, where the game passes the selection for its actual server type.
        CommandRegistrationCallback.EVENT.invoker().register(main.server.getCommands().getDispatcher(), null, Commands.CommandSelection.INTEGRATED);
        System.out.println("[commands] " + main.server.getCommands().getDispatcher().getLiterals());
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(main.server);
        return main;
    }

    private static void loadMod() {
        try {
            // The game fills its own registries before any mod starts.
            MethodHandles.lookup().ensureInitialized(Blocks.class);
            MethodHandles.lookup().ensureInitialized(EntityType.class);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Unlike Fabric Loader, this reads only one fabric.mod.json, takes each entrypoint as a
        // plain class name, and needs both main and client arrays, which the loader treats as
        // optional.
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
            System.out.println("Loading mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) create(name.getAsString())).onInitialize();
            }
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load fabric.mod.json", e);
        }
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public ServerPlayer join(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        player = new ServerPlayer(level, profile);
        // Every joining player gets permission level 4 here; the game grants it only to operators,
        // or to the host with cheats on.
        player.setPermissionLevel(4);
        player.moveTo(0.5, 64, 0.5, 0, 0);
        server.getPlayerList().placeNewPlayer(player);
        connection = new ServerGamePacketListenerImpl(player);
        System.out.println("[chat] " + name + " joined the game");
        // Passes null for the packet sender that Fabric API supplies.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, null, server);
        client.level = new ClientLevel(level);
        client.player = new LocalPlayer(level, profile, new ClientPacketListener(server));
        client.player.setPos(player.position());
        return player;
    }

    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "" -> { }
                case "tick" -> tick(Integer.parseInt(a[1]));
                case "setblock" -> level.setBlockAndUpdate(pos(a, 1), block(a[4]).defaultBlockState());
                case "block" -> printBlock(pos(a, 1));
                case "item" -> ((Container) level.getBlockEntity(pos(a, 1))).setItem(Integer.parseInt(a[4]), new ItemStack(ResourceLocation.parse(a[5]), Integer.parseInt(a[6])));
                case "tp" -> player.moveTo(d(a[1]), d(a[2]), d(a[3]), a.length > 5 ? (float) d(a[4]) : player.getYRot(), a.length > 5 ? (float) d(a[5]) : player.getXRot());
                case "spawnpoint" -> player.setRespawnPosition(pos(a, 1));
                case "summon" -> summon(ResourceLocation.parse(a[1]), d(a[2]), d(a[3]), d(a[4]));
                case "op" -> player.setPermissionLevel(Integer.parseInt(a[1]));
                // Passes null for the pose stack and buffer source, which the game never does when
                // it renders entities each frame.
                case "render" -> client.level.entitiesForRendering().forEach(e -> client.getEntityRenderDispatcher().render(e, 1.0F, null, null, 15728880));
                default -> {
                    if (!a[0].startsWith("/")) throw new IllegalArgumentException("unknown console line");
                    server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line.trim());
                }
            }
        } catch (RuntimeException e) {
            System.out.println("[console] " + line.trim() + ": " + e.getMessage());
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Time moves only when the console asks for ticks; the game's server ticks on its own,
            // twenty times a second.
            server.tickServer();
            client.player.setPos(player.position());
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
    }

    public Entity summon(ResourceLocation id, double x, double y, double z) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(id);
        if (type == null) throw new IllegalArgumentException("unknown entity " + id);
        Entity entity = type.create(level);
        entity.moveTo(x, y, z, 0, 0);
        if (entity instanceof TamableAnimal pet) {
            pet.setTame(true, false);
            pet.setOwnerUUID(player.getUUID());
        }
        level.addFreshEntity(entity);
        return entity;
    }

    public void stop() {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(connection, server);
        server.getPlayerList().remove(player);
        System.out.println("[chat] " + player.getGameProfile().getName() + " left the game");
    }

    private void printBlock(BlockPos pos) {
        StringBuilder out = new StringBuilder("[block] " + pos + " is " + level.getBlockState(pos));
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof SignBlockEntity sign) {
            for (SignText text : new SignText[] {sign.getFrontText(), sign.getBackText()}) {
                if (text != null) out.append(" | ").append(Arrays.stream(text.getMessages(false)).map(Component::getString).collect(Collectors.joining(" / ")));
            }
        }
        if (blockEntity instanceof Container chest) {
            for (int slot = 0; slot < chest.getContainerSize(); slot++) {
                if (!chest.getItem(slot).isEmpty()) out.append(" | slot ").append(slot).append(": ").append(chest.getItem(slot));
            }
        }
        System.out.println(out);
    }

    private static Block block(String id) {
        Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id));
        if (block == null) throw new IllegalArgumentException("unknown block " + id);
        return block;
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }
}
