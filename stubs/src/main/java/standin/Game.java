// Stand-in game: loads a Fabric or NeoForge part as its loader would, then runs a world that typed commands drive.
package standin;

import com.google.gson.*;
import com.mojang.authlib.*;
import io.netty.buffer.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.creativetab.v1.*;
import net.fabricmc.fabric.api.item.v1.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.item.properties.numeric.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.data.event.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.registries.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Game {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    private static final ClassLoader LOADER = Thread.currentThread().getContextClassLoader();
    private static final List<Registry<?>> REGISTRIES = List.of(BuiltInRegistries.DATA_COMPONENT_TYPE, BuiltInRegistries.ITEM, BuiltInRegistries.SOUND_EVENT);
    // A game process loads its mods once; each Game is a world opened in it.
    private static String modId;
    private static final IEventBus modBus = BusBuilder.builder().build();
    private static String report;

    private final Path world;
    private final MinecraftServer server;

    public Game(Path world) throws Exception {
        load();
        this.world = world;
        this.server = new MinecraftServer(world);
    }

    // Arguments: the world folder, or "data" and the data run's output folder.
    public static void main(String[] args) throws Exception {
        System.out.print(load());
        if (args.length == 2 && args[0].equals("data")) {
            DataGenerator generator = new DataGenerator(new PackOutput(Path.of(args[1])));
            modBus.post(new GatherDataEvent.Client(generator));
            generator.run();
            return;
        }
        Game game = new Game(Path.of(args.length > 0 ? args[0] : "world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = line.trim().equals("stop") ? null : in.readLine()) {
            System.out.println(game.run(line));
        }
    }

    private static String read(String resource) throws IOException {
        try (InputStream in = LOADER.getResourceAsStream(resource)) {
            return in == null ? null : new String(in.readAllBytes());
        }
    }

    private static JsonObject json(String text) { return JsonParser.parseString(text).getAsJsonObject(); }

    public static synchronized String load() throws Exception {
        if (report != null) {
            return report;
        }
        String fabric = read("fabric.mod.json");
        String metadata = fabric != null ? "fabric.mod.json" : "META-INF/neoforge.mods.toml";
        if (fabric != null) {
            JsonObject meta = json(fabric);
            modId = meta.get("id").getAsString();
            for (String kind : List.of("main", "client")) {
                for (JsonElement name : meta.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                    // Each entrypoint here must be a bare class name built through a public
                    // no-argument constructor; Fabric Loader also accepts method and field
                    // references.
                    Object entrypoint = LOADER.loadClass(name.getAsString()).getConstructor().newInstance();
                    if (entrypoint instanceof ModInitializer main) {
                        main.onInitialize();
                    } else {
                        ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                }
            }
        } else {
            // Takes the first modId the pattern finds instead of parsing TOML; FML reads every mod
            // entry in the file.
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(read(metadata));
            modId = id.find() ? id.group(1) : null;
            // FML finds the @Mod and @EventBusSubscriber classes among the part's own classes.
            Path root = Path.of(LOADER.getResource(metadata).toURI()).resolve("../..").normalize();
            List<Path> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.filter(f -> f.toString().endsWith(".class")).toList();
            }
            for (Path file : classes) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> c = LOADER.loadClass(name.substring(0, name.length() - 6));
                if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) {
                    // Only a constructor with one IEventBus parameter is tried; FML also accepts
                    // ModContainer and Dist parameters.
                    c.getConstructor(IEventBus.class).newInstance(modBus);
                }
                // The dists in value() are not checked, so subscribers load on either side; FML
                // skips those whose dists leave out the running one.
                if (c.isAnnotationPresent(EventBusSubscriber.class) && c.getAnnotation(EventBusSubscriber.class).modid().equals(modId)) {
                    // Each event is posted on one bus: loading events on the mod bus, game events on NeoForge's.
                    modBus.register(c);
                    NeoForge.EVENT_BUS.register(c);
                }
            }
            // RegisterEvent is posted for only the three registries in REGISTRIES; NeoForge posts
            // it for every registry.
            REGISTRIES.forEach(registry -> modBus.post(new RegisterEvent(registry)));
            modBus.post(new RegisterRangeSelectItemModelPropertyEvent());
        }

        // Only this part's English file feeds translations; the game reads the chosen language
        // from every resource pack.
        json(read("assets/" + modId + "/lang/en_us.json")).entrySet().forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        StringBuilder out = new StringBuilder("loaded " + modId + " from " + metadata);
        for (Registry<?> registry : REGISTRIES) {
            for (Identifier id : registry.keySet()) {
                if (id.namespace().equals(modId)) {
                    out.append("\nregistered ").append(registry.key().location().path()).append(' ').append(id);
                }
            }
        }
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            List<Item> contents = new ArrayList<>();
            CreativeModeTabEvents.modifyOutputEvent(tab).invoke(listener -> listener.modifyOutput(contents::add));
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, contents::add));
            contents.forEach(item -> out.append("\ncreative tab ").append(tab.location()).append(" holds ").append(item.key().location()));
        }
        return report = out + "\n";
    }

    // Runs one command line and gives what it printed.
    public String run(String line) {
        String[] a = line.trim().split("\\s+");
        List<ServerPlayer> online = server.getPlayerList().getPlayers();
        try {
            ServerPlayer player = a[0].equals("join") ? join(a) : a.length < 2 || a[0].equals("tick") ? null
                    : Objects.requireNonNull(server.getPlayerList().getPlayer(uuid(a[1])), a[1] + " is not online");
            ItemStack held = player == null ? null : player.getItemInHand(MAIN);
            switch (a[0]) {
                case "join", "move" -> {
                    player.position = new Vec3(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                    player.level = new ServerLevel(ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace(a.length > 5 ? a[5] : "overworld")), server);
                    return a[1] + " is at " + player.blockPosition() + " in " + player.level().dimension().location();
                }
                case "look" -> player.yRot = Float.parseFloat(a[2]);
                case "spectate" -> player.spectator = true;
                case "kill" -> player.alive = false;
                case "leave" -> online.remove(player);
                case "give" -> player.setItemInHand(MAIN, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(modId, "player_tracker"))));
                case "use" -> {
                    player.shiftKeyDown = a.length > 2 && a[2].equals("sneak");
                    String result = held.getItem().use(player.level(), player, MAIN).toString();
                    player.shiftKeyDown = false;
                    for (SoundEvent sound : server.playedSounds) {
                        result += "\nsound " + sound.location();
                    }
                    server.playedSounds.clear();
                    return result + "\n" + components(held);
                }
                case "held" -> { return components(held); }
                case "tooltip" -> { return tooltip(clientCopy(held)); }
                case "needle" -> { return needle(player, held); }
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                        server.tickServer();
                    }
                    return "game time " + server.getTickCount();
                }
                case "stop" -> {
                    server.getDataStorage().save();
                    for (ServerPlayer p : online) {
                        save(p);
                    }
                    return "saved " + world;
                }
                default -> { return "unknown command " + a[0]; }
            }
            return "ok";
        } catch (Exception e) {
            return "error: " + e;
        }
    }

    // A JSON file holding only the main-hand stack; Minecraft saves the whole player as NBT in a
    // .dat file.
    private Path file(ServerPlayer player) { return world.resolve("playerdata/" + player.getUUID() + ".json"); }

    // A player's UUID follows from the name; a saved player gets the held stack back, each component through its codec.
    private static UUID uuid(String name) { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }

    private ServerPlayer join(String[] a) throws IOException {
        ServerPlayer player = new ServerPlayer(new GameProfile(uuid(a[1]), a[1]));
        server.getPlayerList().getPlayers().add(player);
        if (Files.exists(file(player))) {
            JsonObject saved = json(Files.readString(file(player)));
            ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(saved.remove("id").getAsString())));
            for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
                DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(e.getKey()));
                stack.set(type, type.codec().decode(e.getValue()));
            }
            player.setItemInHand(MAIN, stack);
        }
        return player;
    }

    private void save(ServerPlayer player) throws IOException {
        ItemStack stack = player.getItemInHand(MAIN);
        if (stack != null) {
            JsonObject saved = new JsonObject();
            saved.addProperty("id", stack.getItem().key().location().toString());
            for (DataComponentType type : stack.getComponentTypes()) {
                saved.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), type.codec().encode(stack.get(type)));
            }
            Files.createDirectories(file(player).getParent());
            Files.writeString(file(player), saved.toString());
        }
    }

    private static String components(ItemStack stack) {
        return stack.getComponentTypes().isEmpty() ? "no components" : stack.getComponentTypes().stream()
                .map(type -> BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type) + " = " + stack.get(type)).collect(Collectors.joining("\n"));
    }

    // The client's copy of a stack, as the game syncs it: each component through its type's stream codec.
    private static ItemStack clientCopy(ItemStack stack) {
        ItemStack copy = new ItemStack(stack.getItem());
        for (DataComponentType type : stack.getComponentTypes()) {
            ByteBuf buf = Unpooled.buffer();
            type.streamCodec().encode(buf, stack.get(type));
            copy.set(type, type.streamCodec().decode(buf));
        }
        return copy;
    }

    private static String tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>(List.of(Component.translatable(stack.getItem().getDescriptionId())));
        for (DataComponentType<? extends TooltipProvider> type : ItemComponentTooltipProviderRegistry.PROVIDERS) {
            if (stack.get(type) != null) {
                stack.get(type).addToTooltip(Item.TooltipContext.EMPTY, lines::add, TooltipFlag.NORMAL, stack.getComponents());
            }
        }
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines, TooltipFlag.NORMAL, Item.TooltipContext.EMPTY));
        return lines.stream().map(Component::getString).collect(Collectors.joining("\n"));
    }

    // Reads the item model definition and shows the last entry whose threshold the property's value times the scale reaches.
    private String needle(ServerPlayer player, ItemStack held) throws IOException {
        Identifier id = held.getItem().key().location();
        JsonObject model = json(read("assets/" + id.namespace() + "/items/" + id.path() + ".json")).getAsJsonObject("model");
        RangeSelectItemModelProperty property = RangeSelectItemModelProperties.ID_MAPPER.get(Identifier.parse(model.get("property").getAsString())).decode(model);
        float value = property.get(clientCopy(held), new ClientLevel(player.level().dimension(), server), player, 0);
        // Stays none when no threshold is reached; Minecraft renders the definition's fallback
        // model then.
        String shows = "none";
        // Entries are checked in file order and the last match wins, so unsorted thresholds differ
        // from Minecraft, which sorts entries by threshold first.
        for (JsonElement entry : model.getAsJsonArray("entries")) {
            if (entry.getAsJsonObject().get("threshold").getAsFloat() <= value * model.get("scale").getAsFloat()) {
                shows = entry.getAsJsonObject().getAsJsonObject("model").get("model").getAsString();
            }
        }
        return String.format(Locale.ROOT, "needle %.3f shows %s", value, shows);
    }
}
