// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.phys.*;

public interface ItemOwner {
    Vec3 position();

    float getVisualRotationYInDegrees();
}
