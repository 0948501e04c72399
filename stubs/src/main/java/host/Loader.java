// The host's loader, a stand-in for NeoForge 21.1's: finds the mods on the class path by their
// META-INF/neoforge.mods.toml, constructs each @Mod class with its own mod bus, registers each
// @EventBusSubscriber class on the bus it names, then posts the registration events in order.
package host;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Loader {
    private Loader() {}

    /** The starwarsmod stand-in, loaded only when asked for. */
    public static final String STARWARSMOD = "com.starwarsmod.StarWarsMod";

    /** Loads the mods found on the class path, and the starwarsmod stand-in if asked; returns each mod's bus by id. */
    public static Map<String, IEventBus> load(Dist dist, boolean starwarsmod) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        for (URL toml : Collections.list(Loader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml")))
            for (String name : classNames(toml)) classes.add(Class.forName(name, false, Loader.class.getClassLoader()));
        if (starwarsmod) classes.add(Class.forName(STARWARSMOD));
        Class.forName(Items.class.getName()); // vanilla content first, as the game's bootstrap does
        Class.forName(EntityType.class.getName());
        Class.forName(SoundEvents.class.getName());
        Map<String, IEventBus> buses = new LinkedHashMap<>();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null) continue;
            IEventBus bus = BusBuilder.builder().build();
            buses.put(mod.value(), bus);
            ModList.get().add(mod.value());
            c.getConstructor(IEventBus.class).newInstance(bus);
        }
        for (Class<?> c : classes) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(dist))
                (sub.bus() == EventBusSubscriber.Bus.MOD ? buses.get(sub.modid()) : NeoForge.EVENT_BUS).register(c);
        }
        BuiltInRegistries.ALL.forEach(r -> buses.values().forEach(b -> b.post(new RegisterEvent(r))));
        if (dist == Dist.CLIENT) buses.values().forEach(b -> b.post(new EntityRenderersEvent.RegisterRenderers()));
        return buses;
    }

    /** The classes in the folder or jar that holds the given mods.toml. */
    private static List<String> classNames(URL toml) throws Exception {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            ((JarURLConnection) toml.openConnection()).getJarFile().stream().map(e -> e.getName())
                    .filter(n -> n.endsWith(".class") && !n.contains("-")).forEach(n -> names.add(n));
        } else {
            Path root = new File(toml.toURI()).toPath().getParent().getParent();
            try (var files = Files.walk(root)) {
                files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class")).forEach(names::add);
            }
        }
        names.replaceAll(n -> n.substring(0, n.length() - 6).replace(File.separatorChar, '.').replace('/', '.'));
        return names;
    }
}
