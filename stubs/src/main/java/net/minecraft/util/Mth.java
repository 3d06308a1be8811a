// Stand-in for Minecraft.
package net.minecraft.util;

public final class Mth {
    public static int positiveModulo(int value, int divisor) { return Math.floorMod(value, divisor); }
}
