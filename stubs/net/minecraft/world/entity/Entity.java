// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class Entity {
    private final int id;
    private final UUID uuid = UUID.randomUUID();
    private final Level level;

    /**
     * Minecraft assigns ids from a counter instead.
     */
    public Entity(int id, Level level) {
        this.id = id;
        this.level = level;
    }

    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
}
