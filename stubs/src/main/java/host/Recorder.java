// Host's own buffer source (not Minecraft's): records what a block entity renderer emits.
package host;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class Recorder implements MultiBufferSource {
    public record Vertex(float x, float y, float z, int argb) {}

    public final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();
    public final List<String> text = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();

    @Override
    public VertexConsumer getBuffer(RenderType type) {
        List<Vertex> list = vertices.computeIfAbsent(type, k -> new ArrayList<>());
        return new VertexConsumer() {
            @Override
            public VertexConsumer addVertex(float x, float y, float z) {
                list.add(new Vertex(x, y, z, 0xFFFFFFFF));
                return this;
            }

            @Override
            public VertexConsumer setColor(int argb) {
                Vertex v = list.get(list.size() - 1);
                list.set(list.size() - 1, new Vertex(v.x(), v.y(), v.z(), argb));
                return this;
            }
        };
    }

    @SuppressWarnings("unchecked")
    public static Recorder render(BlockEntity be, float partialTick) {
        Recorder rec = new Recorder();
        var provider = (BlockEntityRendererProvider<BlockEntity>) BlockEntityRenderers.get(be.getType());
        if (provider == null) return rec;
        provider.create(new BlockEntityRendererProvider.Context(Minecraft.getInstance().font))
                .render(be, partialTick, new PoseStack(), rec, 15728880, OverlayTexture.NO_OVERLAY);
        return rec;
    }

    public String summary() {
        List<String> lines = new ArrayList<>();
        vertices.forEach((type, list) -> {
            List<String> colours = list.stream().map(v -> String.format("#%08X", v.argb())).distinct().toList();
            String shown = String.join(" ", colours.subList(0, Math.min(4, colours.size())));
            lines.add(type + ": " + list.size() + " vertices, colours " + shown + (colours.size() > 4 ? " …" : ""));
        });
        text.forEach(s -> lines.add("text: \"" + s + "\""));
        items.forEach(s -> lines.add("item: " + BuiltInRegistries.ITEM.getKey(s.getItem()) + " x" + s.getCount()));
        return lines.isEmpty() ? "nothing drawn" : String.join("\n", lines);
    }
}
