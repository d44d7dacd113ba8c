// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    /**
     * Records text; Minecraft sends particles to players.
     */
    public void m_8767_(ParticleTypes type, double x, double y, double z, int count, double xSpread, double ySpread, double zSpread, double speed) {
        lines.add(count + " " + type + " at " + x + " " + y + " " + z);
    }
}
