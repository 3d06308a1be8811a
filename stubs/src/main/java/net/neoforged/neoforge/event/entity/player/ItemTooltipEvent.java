// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

import java.util.*;

public class ItemTooltipEvent extends Event {
    private final ItemStack itemStack;
    private final List<Component> toolTip;
    private final TooltipFlag flags;
    private final Item.TooltipContext context;

    /**
     * NeoForge's event also takes the possibly null player viewing the tooltip; this stub has no
     * player.
     */
    public ItemTooltipEvent(ItemStack itemStack, List<Component> toolTip, TooltipFlag flags, Item.TooltipContext context) {
        this.itemStack = itemStack;
        this.toolTip = toolTip;
        this.flags = flags;
        this.context = context;
    }

    public ItemStack getItemStack() { return itemStack; }

    public List<Component> getToolTip() { return toolTip; }

    public TooltipFlag getFlags() { return flags; }

    public Item.TooltipContext getContext() { return context; }
}
