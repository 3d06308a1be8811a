// Stand-in for Minecraft.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public ServerPlayer(GameProfile profile) { super(profile); }
}
