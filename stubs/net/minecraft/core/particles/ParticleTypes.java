// Stand-in for Minecraft.
package net.minecraft.core.particles;

public enum ParticleTypes { f_123760_, f_175830_, f_123771_, f_123799_ }
