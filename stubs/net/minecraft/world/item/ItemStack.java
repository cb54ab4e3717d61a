// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public record ItemStack(ItemLike item) {
    /**
     * Prints only the registry key, not Minecraft's count.
     */
    @Override
    public String toString() { return "" + ForgeRegistries.ITEMS.getKey(item); }
}
