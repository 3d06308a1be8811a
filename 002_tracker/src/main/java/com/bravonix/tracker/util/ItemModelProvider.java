/*
 * Builds the tracker item's model during data generation, reusing the vanilla compass textures.
 * registerModels wraps the list from createCompassModels in a range select driven by TrackerAngle.
 * createCompassModels asks createItemModel for one flat model per texture suffix, pairing each
 * with a threshold.
 */
package com.bravonix.tracker.util;

import com.bravonix.tracker.TrackerMod;
import com.bravonix.tracker.client.TrackerAngle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.item.RangeSelectItemModel;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import org.jspecify.annotations.NonNull;

public class ItemModelProvider extends ModelProvider {

    public ItemModelProvider(PackOutput output) {
        // Generated models are written under the mod's namespace.
        super(output, TrackerMod.MOD_ID);
    }

    @Override
    protected void registerModels(@NonNull BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
        // Регистрация модели трекера на текстурах ванильного компаса
        itemModels.itemModelOutput.accept(TrackerMod.PLAYER_TRACKER.get(),
                ItemModelUtils.rangeSelect(
                        new TrackerAngle(true), // Угол направления трекера
                        32.0F, // Масштаб значения угла
                        createCompassModels(itemModels, TrackerMod.PLAYER_TRACKER.get())
                )
        );
    }

    /**
     * Returns 33 entries: the "_16" model at 0.0 and at 31.5, plus one entry for each i from 1 to
     * 31 at threshold i - 0.5. With the angle scaled by 32, a value of 0.3 becomes 9.6. That falls
     * into the 9.5 entry (i = 10), which maps to texture "_26".
     */
    private static List<RangeSelectItemModel.Entry> createCompassModels(ItemModelGenerators models, Item item) {
        List<RangeSelectItemModel.Entry> overrides = new ArrayList<>();
        // Базовая модель (текстура _16)
        ItemModel.Unbaked base = ItemModelUtils.plainModel(createItemModel(models, item, "_16"));
        overrides.add(ItemModelUtils.override(base, 0.0F));

        // Модели для каждой текстуры
        for (int i = 1; i < 32; i++) {
            // Shifts the index by half a turn so the base sits at "_16". For example, i = 1 gives
            // 17 and i = 16 gives 0.
            int textureIndex = Mth.positiveModulo(i - 16, 32);
            ItemModel.Unbaked overrideModel = ItemModelUtils.plainModel(createItemModel(models, item, String.format(Locale.ROOT, "_%02d", textureIndex)));
            overrides.add(ItemModelUtils.override(overrideModel, i - 0.5F));
        }

        // Последняя модель (замыкает диапазон базовой)
        overrides.add(ItemModelUtils.override(base, 31.5F));

        return overrides;
    }

    /**
     * The model name and the compass texture both take the same suffix, such as "_05".
     */
    private static Identifier createItemModel(ItemModelGenerators models, Item item, String suffix) {
        return ModelTemplates.FLAT_ITEM.create(
                ModelLocationUtils.getModelLocation(item, suffix),
                TextureMapping.layer0(TextureMapping.getItemTexture(Items.COMPASS, suffix)),
                models.modelOutput
        );
    }
}
