// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public record RegistryObject<T>(ResourceLocation id, ForgeRegistry<? super T> registry) {
    public T get() {
        return (T) java.util.Objects.requireNonNull(registry.getValue(id), () -> id + " is not registered");
    }
}
