// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Item {
    private final ResourceKey<Item> key;

    public Item(Properties properties) { this.key = properties.id; }

    public ResourceKey<Item> key() { return key; }

    /**
     * Slashes in the path stay; Minecraft turns them into dots.
     */
    public String getDescriptionId() { return "item." + key.location().namespace() + "." + key.location().path(); }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public void inventoryTick(ItemStack itemStack, ServerLevel level, Entity owner, EquipmentSlot slot) {
    }

    // Fabric API's hook.
    public boolean allowComponentsUpdateAnimation(Player player, InteractionHand hand, ItemStack oldStack, ItemStack newStack) { return true; }

    // NeoForge's hook.
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return true; }

    public static class Properties {
        private ResourceKey<Item> id;

        /**
         * The size is dropped; Minecraft keeps it as the max stack size.
         */
        public Properties stacksTo(int maxStackSize) { return this; }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }
}
