// Stand-in for Minecraft 1.21.1's DataComponents: the components the mod reads.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;

public final class DataComponents {
    private DataComponents() {}

    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name");
}
