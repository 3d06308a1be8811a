// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    public static int positiveModulo(int value, int divisor) {
        return Math.floorMod(value, divisor);
    }
}
