/*
 * Registers the mod's item component, item and sound with deferred registers, and wires them to
 * the mod event bus. The constructor hands each deferred register to the bus so the static holders
 * get bound during registration. It then adds listeners for client data generation and for
 * creative tab contents. The tracker component stores a PlayerTracker both on disk and over
 * network sync. The player tracker item is a single-stack PlayerTrackerItem.
 */
package com.bravonix.tracker;

import com.bravonix.tracker.item.PlayerTracker;
import com.bravonix.tracker.item.PlayerTrackerItem;
import com.bravonix.tracker.util.ItemModelProvider;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(TrackerMod.MOD_ID)
public class TrackerMod {
    public static final String MOD_ID = "tracker";

    public static final DeferredRegister.DataComponents COMPONENTS = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, MOD_ID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, MOD_ID);

    /**
     * The component is persistent, so CODEC keeps it in saves. It is also networkSynchronized, so
     * STREAM_CODEC sends it to clients, which read it for tooltips and the model angle.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<PlayerTracker>> TRACKER = COMPONENTS.registerComponentType(
        "tracker",
        builder -> builder
            .persistent(PlayerTracker.CODEC)
            .networkSynchronized(PlayerTracker.STREAM_CODEC)
    );

    /**
     * stacksTo(1) gives each tracker its own stack, so one stack's component names exactly one
     * target.
     */
    public static final DeferredItem<Item> PLAYER_TRACKER = ITEMS.registerItem(
        "player_tracker",
        PlayerTrackerItem::new,
        () -> new Item.Properties().stacksTo(1)
    );

    /**
     * The sound id is the registry path under the mod namespace, so this gives
     * tracker:item.player_tracker.use.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> TRACKER_USE = SOUNDS.register(
        "item.player_tracker.use",
        () -> SoundEvent.createVariableRangeEvent(id("item.player_tracker.use"))
    );

    public TrackerMod(IEventBus eventBus) {
        // These register calls run in the constructor, before the bus fires registration; without
        // them the holders above would never be bound.
        COMPONENTS.register(eventBus);
        ITEMS.register(eventBus);
        SOUNDS.register(eventBus);

        eventBus.addListener(this::generateData);
        eventBus.addListener(this::buildCreativeTab);
    }

    private void generateData(final GatherDataEvent.Client event) {
        DataGenerator generator = event.getGenerator();
        event.addProvider(new ItemModelProvider(generator.getPackOutput()));
    }

    private void buildCreativeTab(final BuildCreativeModeTabContentsEvent event) {
        // The item is added only to the search tab; this listener places it in no other creative
        // tab.
        if (event.getTabKey() == CreativeModeTabs.SEARCH) {
            event.accept(PLAYER_TRACKER);
        }
    }

    /**
     * For example, id("tracker_data") gives tracker:tracker_data.
     */
    public static Identifier id(String id) {
        return Identifier.fromNamespaceAndPath(MOD_ID, id);
    }
}
