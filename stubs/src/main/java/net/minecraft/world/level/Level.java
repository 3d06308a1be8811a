// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.client.multiplayer.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class Level {
    private final ResourceKey<Level> dimension;
    private final MinecraftServer server;

    public Level(ResourceKey<Level> dimension, MinecraftServer server) {
        this.dimension = dimension;
        this.server = server;
    }

    public boolean isClientSide() { return this instanceof ClientLevel; }

    public MinecraftServer getServer() { return isClientSide() ? null : server; }

    public ResourceKey<Level> dimension() { return dimension; }

    public long getGameTime() { return server.getTickCount(); }

    /**
     * Only records the sound and ignores the other arguments; Minecraft sends it to nearby
     * players.
     */
    public void playSound(Player except, Entity source, SoundEvent sound, SoundSource category, float volume, float pitch) { server.playedSounds.add(sound); }
}
