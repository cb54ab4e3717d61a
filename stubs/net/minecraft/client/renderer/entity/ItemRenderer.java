// Stand-in for Minecraft's ItemRenderer: it records what it is asked to draw.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class ItemRenderer {
    public record Drawn(ItemStack stack, Matrix4f pose) {}

    public final List<Drawn> drawn = new ArrayList<>();

    /**
     * Only records the stack and pose; Minecraft's renders the item.
     */
    public void m_269491_(Entity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand,
            PoseStack poseStack, MultiBufferSource buffer, Level level, int light, int overlay, int seed) {
        drawn.add(new Drawn(stack, new Matrix4f(poseStack.pose())));
    }
}
