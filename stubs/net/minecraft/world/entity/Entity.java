// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;

public class Entity {
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public void m_6021_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public CompoundTag getPersistentData() { return persistentData; }
}
