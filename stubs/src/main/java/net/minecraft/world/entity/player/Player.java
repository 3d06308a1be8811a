// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class Player extends Entity {
    private final GameProfile profile;
    private ItemStack mainHand;

    public Player(GameProfile profile) {
        super(profile.id());
        this.profile = profile;
    }

    public GameProfile getGameProfile() { return profile; }

    /**
     * Gives null for an empty hand; Minecraft gives ItemStack.EMPTY.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return mainHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { mainHand = stack; }
}
