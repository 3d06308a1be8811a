// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.*;

public final class ServerTickEvents {
    public static final Event<StartTick> START_SERVER_TICK = new Event<>();

    public interface StartTick {
        void onStartTick(MinecraftServer server);
    }
}
