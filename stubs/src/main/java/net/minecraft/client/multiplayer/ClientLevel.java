// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension, MinecraftServer server) { super(dimension, server); }
}
