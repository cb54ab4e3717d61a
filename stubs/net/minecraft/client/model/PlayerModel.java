// Stand-in for Minecraft's PlayerModel.
package net.minecraft.client.model;

public class PlayerModel<T> {}
