// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

import java.util.*;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("tools_and_utilities"));
    public static final ResourceKey<CreativeModeTab> SEARCH = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("search"));
    /**
     * Only these two tabs exist here; Minecraft defines many more.
     */
    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(TOOLS_AND_UTILITIES, SEARCH);
}
