package com.melbero.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.melbero.decor.TrophyPlaqueBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;

/** Renders the mounted item flat on the plaque face, and -- for syndicate
 *  items or custom-named items -- the item's name engraved under it. */
public class TrophyPlaqueRenderer implements BlockEntityRenderer<TrophyPlaqueBlockEntity> {
    private final Font font;

    public TrophyPlaqueRenderer(BlockEntityRendererProvider.Context ctx) {
        this.font = ctx.getFont();
    }

    @Override
    public void render(TrophyPlaqueBlockEntity be, float pt, PoseStack pose, MultiBufferSource buf, int light, int overlay) {
        ItemStack s = be.trophy();
        // An empty plaque draws nothing, neither item nor name.
        if (s.isEmpty()) return;
        Direction f = be.getBlockState().getValue(HorizontalDirectionalBlock.FACING);
        // Rotate toward the facing direction: SOUTH = 0, WEST = 90, EAST = 270, NORTH = 180.
        float yaw = switch (f) {
            case SOUTH -> 0f;
            case WEST -> 90f;
            case EAST -> 270f;
            default -> 180f; // NORTH
        };
        pose.pushPose();
        pose.translate(0.5, 0.5, 0.5);
        // Negated so that the listed yaw angles turn the model to face the block's facing
        // direction.
        pose.mulPose(Axis.YP.rotationDegrees(-yaw));
        // The negative z offset after rotation pushes the item toward the front face; it stays in
        // effect for the name text too.
        pose.translate(0, 0.08, -0.33); // keep the trophy on the face of the plaque
        pose.pushPose();
        // The scale is pushed separately so the name text below is not shrunk along with the item.
        pose.scale(0.55f, 0.55f, 0.55f);
        Minecraft.getInstance().getItemRenderer().renderStatic(s, ItemDisplayContext.FIXED, light, OverlayTexture.NO_OVERLAY, pose, buf, be.getLevel(), 0);
        pose.popPose();

        // Engrave the item's name for syndicate items or any custom-named item.
        // Other items just show their model, no floating text.
        boolean syndicate = BuiltInRegistries.ITEM.getKey(s.getItem())
                .getNamespace().equals("starwars_syndicate");
        // Name shows for items from the starwars_syndicate namespace or any stack with a custom
        // name; everything else shows only the model.
        if (syndicate || s.has(DataComponents.CUSTOM_NAME)) {
            String name = s.getHoverName().getString();
            pose.translate(0, -0.40, 0.04);              // below item, just in front of surface
            // Text units are pixels, so 0.008 shrinks them to world size; negative Y makes text
            // run downward as on screen.
            pose.scale(-0.008f, -0.008f, 0.008f);         // mirror X, flip Y
            pose.mulPose(Axis.YP.rotationDegrees(180f));  // face outward
            float w = font.width(name);
            // Starting at -w / 2 centres the text horizontally; the background colour is
            // semi-transparent.
            font.drawInBatch(name, -w / 2f, 0, 0xFFE8C9A0, false,
                    pose.last().pose(), buf,
                    Font.DisplayMode.NORMAL, 0x80201408, light);
        }
        pose.popPose();
    }
}
