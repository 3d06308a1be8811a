/*
 * Client-only handlers. One registers TrackerAngle's codec as a range-select item model property
 * under tracker:tracker, so item model JSON can refer to it. The other appends the stored target
 * name to a player tracker's tooltip.
 */
package com.bravonix.tracker.client;

import com.bravonix.tracker.TrackerMod;
import com.bravonix.tracker.item.PlayerTracker;

import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = TrackerMod.MOD_ID, value = Dist.CLIENT)
public class ClientEvents {
    @SubscribeEvent
    public static void registerRangeItemModelProperty(RegisterRangeSelectItemModelPropertyEvent event) {
        event.register(TrackerMod.id("tracker"), TrackerAngle.MAP_CODEC);
    }

    @SubscribeEvent
    public static void itemTooltipEvent(ItemTooltipEvent event) {
        ItemStack itemStack = event.getItemStack();
        if (itemStack.is(TrackerMod.PLAYER_TRACKER)) {
            PlayerTracker tracker = itemStack.get(TrackerMod.TRACKER);
            // A tracker that has never been used has no component, so it gets no extra tooltip
            // line.
            if (tracker == null) {
                return;
            }
            // Passing the tooltip list's add method appends the line after the lines already
            // present.
            tracker.addToTooltip(event.getContext(), event.getToolTip()::add, event.getFlags(), itemStack.getComponents());
        }
    }
}
