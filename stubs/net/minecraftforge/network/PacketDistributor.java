// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;

public record PacketDistributor(String name) {
    public static final PacketDistributor PLAYER = new PacketDistributor("PLAYER");
    public static final PacketDistributor TRACKING_ENTITY_AND_SELF = new PacketDistributor("TRACKING_ENTITY_AND_SELF");

    /**
     * Calls the supplier at once, whereas Forge keeps it and reads the entity only when a packet
     * is sent.
     */
    public PacketTarget with(Supplier<? extends Entity> entity) { return new PacketTarget(this, entity.get()); }

    public record PacketTarget(PacketDistributor distributor, Entity entity) {
        @Override
        public String toString() { return distributor.name + " of entity " + entity.m_19879_(); }
    }
}
