// Stand-in for Minecraft 1.21.1's DataFixTypes: no data is ever upgraded here.
package net.minecraft.util.datafix;

public enum DataFixTypes { SAVED_DATA_COMMAND_STORAGE }
