// Stand-in for Minecraft.
package net.minecraft.client.data.models;

import com.google.gson.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

import java.util.function.*;

public class ItemModelGenerators {
    public final BiConsumer<Item, ItemModel.Unbaked> itemModelOutput;
    public final BiConsumer<Identifier, JsonElement> modelOutput;

    public ItemModelGenerators(BiConsumer<Item, ItemModel.Unbaked> itemModelOutput, BiConsumer<Identifier, JsonElement> modelOutput) {
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }
}
