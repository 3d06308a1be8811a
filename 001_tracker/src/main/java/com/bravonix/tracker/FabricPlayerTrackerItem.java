/*
 * Fabric-specific subclass of the tracker item whose only change is turning off the update
 * animation when its data components change.
 */
package com.bravonix.tracker;

import com.bravonix.tracker.item.PlayerTrackerItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FabricPlayerTrackerItem extends PlayerTrackerItem {
    public FabricPlayerTrackerItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Returning false keeps the held item from replaying its animation each time inventoryTick
     * rewrites the tracker component.
     */
    @Override
    public boolean allowComponentsUpdateAnimation(Player player, InteractionHand hand, ItemStack oldStack, ItemStack newStack) {
        return false;
    }
}
