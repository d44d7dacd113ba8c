// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<String> lines = new ArrayList<>();
    public long time;
    private final boolean client;

    public Level(boolean client) { this.client = client; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }

    public boolean m_5776_() { return client; }

    public long m_46467_() { return time; }

    /**
     * Fixed here; Minecraft takes build limits from the dimension.
     */
    public int m_141937_() { return -64; }

    public int m_151558_() { return 320; }

    /**
     * Recorded on any level; Minecraft shows particles only on clients.
     */
    public void m_7106_(ParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        lines.add(type + " at " + x + " " + y + " " + z + " rising " + ySpeed);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvents sound, SoundSource source, float volume, float pitch) {
        lines.add(sound + " " + source + " at " + x + " " + y + " " + z);
    }
}
