/*
 * Checks the client renderers as registered, drawing each block entity through the host Recorder
 * at partial tick 0. The projector and the dome are checked through the vertices they emit in the
 * lightning render type. The plaque is checked through the items and text it records.
 */
package com.melbero.client;

import static org.junit.jupiter.api.Assertions.*;

import host.*;
import java.util.*;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.*;

/** Job 11: the projector, dome and plaque renderers as the loader registered them. */
class RenderersTest {
    Game g;
    BlockPos p = new BlockPos(0, 64, 3);

    @BeforeEach
    void start() throws Exception { g = Game.start(false); }

    String drawn() {
        Recorder r = Recorder.render(g.level.getBlockEntity(p), 0);
        return r.items + " " + r.text;
    }

    /**
     * A missing render type means nothing was drawn, which reads as an empty list.
     */
    List<Recorder.Vertex> vertices() { return Recorder.render(g.level.getBlockEntity(p), 0).vertices.getOrDefault(RenderType.lightning(), List.of()); }

    @Test
    void projector() {
        g.place("holo_projector", p);
        g.use(p, true);
        Set<Integer> sizes = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            List<Recorder.Vertex> v = vertices();
            sizes.add(v.size());
            // Masking off alpha leaves the RGB. The flagged use before the loop set this colour,
            // and no vertex may sit at or below the block's base.
            assertTrue(v.stream().allMatch(x -> (x.argb() & 0xFFFFFF) == 0xFF4040 && x.y() > 0));
            g.use(p, false);
        }
        // Five uses give five different vertex counts and none is empty, so each step of the cycle
        // draws a different, visible shape.
        assertEquals(5, sizes.size());
        assertFalse(sizes.contains(0));
    }

    @Test
    void dome() {
        g.place("shield_generator", p);
        // No charge yet, so ACTIVE is false and the dome draws nothing.
        assertEquals(List.of(), vertices());
        g.hold("power_cell", 1);
        g.use(p, false);
        // One tick lets the server ticker set ACTIVE before rendering.
        g.tick(1);
        // Vertices beyond 8 and below -7 on x show the dome reaches well past the block on both
        // sides.
        assertTrue(vertices().stream().anyMatch(v -> v.x() > 8) && vertices().stream().anyMatch(v -> v.x() < -7));
    }

    @Test
    void plaque() {
        g.place("trophy_plaque", p);
        g.hold("emerald", 1).set(DataComponents.CUSTOM_NAME, Component.literal("Vader's Saber"));
        g.use(p, false);
        // The custom name is drawn as text. After the second use takes the trophy down, both lists
        // are empty, and an unnamed emerald draws no text.
        assertEquals("[1 minecraft:emerald] [Vader's Saber]", drawn());
        g.use(p, false);
        assertEquals("[] []", drawn());
        g.hold("emerald", 1);
        g.use(p, false);
        assertEquals("[1 minecraft:emerald] []", drawn());
    }
}
