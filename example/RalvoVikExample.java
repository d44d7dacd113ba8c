/*
 * Drives the block by hand: lays a solid 17 by 17 floor at height 63, steps a player onto it at
 * times 100, 120 and 140, printing position and log after each, then calls m_214162_ ten times on
 * a client level.
 */
import com.ralvovik.mod.RalvoVikMod;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class RalvoVikExample {
    public static void main(String[] args) {
        new RalvoVikMod();
        Block block = RalvoVikMod.RALVOVIK.get();
        BlockPos pos = new BlockPos(0, 63, 0);
        ServerLevel level = new ServerLevel();
        // x = i / 17 - 8 and z = i % 17 - 8 each span -8 to 8; i = 18 gives (-7, 63, -7).
        for (int i = 0; i < 17 * 17; i++) {
            level.blocks.put(new BlockPos(i / 17 - 8, 63, i % 17 - 8), BlockState.SOLID);
        }
        Player player = new Player();
        for (long time : new long[] {100, 120, 140}) {
            level.time = time;
            player.m_6021_(0.5, 64, 0.5);
            block.m_141947_(level, pos, BlockState.SOLID, player);
            System.out.println("tick " + time + ": player at " + player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_() + " " + level.lines);
            level.lines.clear();
        }
        Level client = new Level(true);
        RandomSource random = new RandomSource(1);
        for (int tick = 0; tick < 10; tick++) {
            block.m_214162_(BlockState.SOLID, client, pos, random);
        }
        System.out.println("client: " + client.lines);
    }
}
