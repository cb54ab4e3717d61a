/*
 * Draws a wing item behind each player as an extra player render layer. getWingType chooses the
 * wing type: the local player's own effects decide it, and other players use the synced
 * ClientWingState. Type 1 picks the dragon item and placement, type 2 the fairy item and
 * placement, and any other value draws nothing. renderWings applies the chosen offset, scale and X
 * rotation inside a bracketed pose, then draws the stack.
 */
package com.torrotra;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class TorroTraLayer
extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    /**
     * These effect ids are looked up in the Forge effect registry on every frame. If an id is not
     * registered, that effect counts as absent.
     */
    private static final ResourceLocation DRAGON_EFFECT =
        new ResourceLocation("trinketsandbaubles", "dragon");
    private static final ResourceLocation FAIRY_EFFECT =
        new ResourceLocation("trinketsandbaubles", "fairy_dew");

    // -----------------------------------------------------------------------
    // Wing placement per wing type
    // -----------------------------------------------------------------------

    // Dragon wings
    private static final double DRAGON_X     = 2.00;
    private static final double DRAGON_Y     = -2.00;
    private static final double DRAGON_Z     = -1.90;
    /**
     * Scaling comes after the offset in renderWings, so the X, Y and Z values above are not
     * multiplied by this factor.
     */
    private static final float  DRAGON_SCALE = 4.00f;
    /**
     * This is a rotation about the X axis, so 180 degrees turns the item upside down and reverses
     * its facing along Z.
     */
    private static final float  DRAGON_FLIP  = 180.0f;

    // Fairy wings
    private static final double FAIRY_X      = 2.00;
    private static final double FAIRY_Y      = -2.00;
    /**
     * The only placement difference between the two wing types is this Z value: -1.75 here against
     * -1.90 for the dragon wings.
     */
    private static final double FAIRY_Z      = -1.75;
    private static final float  FAIRY_SCALE  = 4.00f;
    private static final float  FAIRY_FLIP   = 180.0f;

    // -----------------------------------------------------------------------

    public TorroTraLayer(
            RenderLayerParent<
                AbstractClientPlayer,
                PlayerModel<AbstractClientPlayer>
            > parent) {
        super(parent);
    }

    @Override
    public void m_6494_(
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            AbstractClientPlayer player,
            float limbSwing,
            float limbSwingAmount,
            float partialTick,
            float ageInTicks,
            float netHeadYaw,
            float headPitch) {

        int wingType = getWingType(player);

        // The values 1 and 2 match the codes that getWingType returns.
        if (wingType == 1) {
            // A new stack is built from TorroTra.DRAGON_WINGS_TEST on every frame this player is
            // drawn.
            ItemStack wings = new ItemStack(
                TorroTra.DRAGON_WINGS_TEST.get());
            renderWings(poseStack, buffer, packedLight, player, wings,
                DRAGON_X, DRAGON_Y, DRAGON_Z,
                DRAGON_SCALE, DRAGON_FLIP);

        } else if (wingType == 2) {
            ItemStack wings = new ItemStack(
                TorroTra.FAIRY_WINGS_TEST.get());
            renderWings(poseStack, buffer, packedLight, player, wings,
                FAIRY_X, FAIRY_Y, FAIRY_Z,
                FAIRY_SCALE, FAIRY_FLIP);
        }
    }

    // The local player is read from its own effects; others from synced state
    private int getWingType(AbstractClientPlayer player) {
        if (player == Minecraft.m_91087_().f_91074_) {
            MobEffect dragonEffect = ForgeRegistries.MOB_EFFECTS
                .getValue(DRAGON_EFFECT);
            MobEffect fairyEffect  = ForgeRegistries.MOB_EFFECTS
                .getValue(FAIRY_EFFECT);
            // Dragon is tested first, so a player with both effects gets type 1.
            if (dragonEffect != null && player.m_21023_(dragonEffect)) return 1;
            if (fairyEffect  != null && player.m_21023_(fairyEffect))  return 2;
            return 0;
        } else {
            // An id with no packet received yet returns 0, so that player shows no wings.
            return ClientWingState.get(player.m_19879_());
        }
    }

    private void renderWings(
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            AbstractClientPlayer player,
            ItemStack wings,
            double x, double y, double z,
            float scale,
            float flipDegrees) {

        // This call and the one at the end bracket the transforms, so they touch only the wing
        // item.
        poseStack.m_85836_();

        // Offset to the wing position
        poseStack.m_85837_(x, y, z);

        poseStack.m_85841_(scale, scale, scale);

        // Rotate around the X axis
        poseStack.m_252781_(
            Axis.f_252529_.m_252977_(flipDegrees));

        // Draws the stack with ItemDisplayContext.NONE and the default overlay, using the current
        // pose, the layer's packed light and the player's entity id as the final argument.
        Minecraft.m_91087_().m_91291_()
            .m_269491_(
                player,
                wings,
                ItemDisplayContext.NONE,
                false,
                poseStack,
                buffer,
                player.m_9236_(),
                packedLight,
                OverlayTexture.f_118083_,
                player.m_19879_());

        // Closes the bracket opened at the start, so the offset, scale and rotation don't carry
        // into whatever is drawn next.
        poseStack.m_85849_();
    }
}
