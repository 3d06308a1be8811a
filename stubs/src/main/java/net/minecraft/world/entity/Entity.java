// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

import java.util.*;

public class Entity implements ItemOwner {
    public int tickCount;
    public Level level;
    public Vec3 position;
    public float yRot;
    public boolean alive = true;
    public boolean shiftKeyDown;
    public boolean spectator;
    private final UUID uuid;

    public Entity(UUID uuid) { this.uuid = uuid; }

    public Level level() { return level; }

    public UUID getUUID() { return uuid; }

    @Override
    public Vec3 position() { return position; }

    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z())); }

    @Override
    public float getVisualRotationYInDegrees() { return yRot; }

    public boolean isAlive() { return alive; }

    public boolean isSpectator() { return spectator; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public boolean is(Entity other) { return this == other; }
}
