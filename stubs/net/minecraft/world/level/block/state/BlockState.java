// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

/**
 * Two fixed states; Minecraft's is a class.
 */
public enum BlockState {
    AIR, SOLID;

    public boolean m_60795_() { return this == AIR; }

    public boolean m_280296_() { return this == SOLID; }
}
