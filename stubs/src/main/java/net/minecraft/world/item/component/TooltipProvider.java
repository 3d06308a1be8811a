// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

import java.util.function.*;

public interface TooltipProvider {
    void addToTooltip(Item.TooltipContext context, Consumer<Component> tooltipAdder, TooltipFlag type, DataComponentGetter components);
}
