// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    public ServerLevel(ResourceKey<Level> dimension, MinecraftServer server) { super(dimension, server); }
}
