// Stand-in for Fabric API.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.core.component.*;
import net.minecraft.world.item.component.*;

import java.util.*;

public final class ItemComponentTooltipProviderRegistry {
    public static final List<DataComponentType<? extends TooltipProvider>> PROVIDERS = new ArrayList<>();

    public static void addFirst(DataComponentType<? extends TooltipProvider> type) { PROVIDERS.addFirst(type); }
}
