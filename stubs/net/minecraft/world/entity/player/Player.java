// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final Set<MobEffect> effects = new HashSet<>();

    public Player(int id, Level level) { super(id, level); }
    public boolean m_21023_(MobEffect effect) { return effects.contains(effect); }
}
