// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new HashMap<>();

    public V getValue(ResourceLocation id) { return entries.get(id); }
    /**
     * Silently replaces a value already stored under the same id, unlike Forge, which refuses to
     * register one name twice.
     */
    public void register(ResourceLocation id, V value) { entries.put(id, value); }

    public ResourceLocation getKey(Object value) {
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
    }
}
