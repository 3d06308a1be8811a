// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class Level {
    private final ResourceKey<Level> dimension;
    private final MinecraftServer server;
    private final boolean clientSide;

    public Level(ResourceKey<Level> dimension, MinecraftServer server, boolean clientSide) {
        this.dimension = dimension;
        this.server = server;
        this.clientSide = clientSide;
    }

    public boolean isClientSide() { return clientSide; }

    public MinecraftServer getServer() { return clientSide ? null : server; }

    public ResourceKey<Level> dimension() { return dimension; }

    public long getGameTime() { return server.getTickCount(); }

    public void playSound(Player except, Entity source, SoundEvent sound, SoundSource category, float volume, float pitch) { server.playedSounds.add(sound); }
}
