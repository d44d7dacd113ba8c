/*
 * Tests the block on fake levels: registration must yield a RalvoVik, a step must move a player to
 * a nearby block centre and log effects, several cases must leave the entity in place, and the
 * other hook must emit one of four particles only when its bound-3 draw is 0.
 */
package com.ralvovik.mod;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvovik.mod.block.RalvoVik;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class RalvoVikModTest {
    private static final BlockPos POS = new BlockPos(0, 63, 0);
    private final Player player = new Player();

    /**
     * Constructs the mod each time so registration has run and RALVOVIK.get() has a value to
     * return.
     */
    private static Block block() {
        new RalvoVikMod();
        return RalvoVikMod.RALVOVIK.get();
    }

    /**
     * One 17 by 17 floor per height; i = 300 gives (-8, floors[1], 3).
     */
    private static <L extends Level> L world(L level, int... floors) {
        for (int i = 0; i < 17 * 17 * floors.length; i++) {
            level.blocks.put(new BlockPos(i / 17 % 17 - 8, floors[i / 289], i % 17 - 8), BlockState.SOLID);
        }
        return level;
    }

    /**
     * Resets the entity to the block's top centre first, so true means the step hook moved it.
     */
    private static boolean moved(Level level, Entity entity, long time) {
        level.time = time;
        entity.m_6021_(0.5, 64, 0.5);
        block().m_141947_(level, POS, BlockState.SOLID, entity);
        return entity.m_20185_() != 0.5 || entity.m_20186_() != 64 || entity.m_20189_() != 0.5;
    }

    @Test
    void loadingRegistersTheBlock() {
        assertInstanceOf(RalvoVik.class, block());
    }

    @Test
    void steppingOnTheBlockTeleportsThePlayerOncePerWait() {
        ServerLevel level = world(new ServerLevel(), 63);
        assertTrue(moved(level, player, 100));
        double x = player.m_20185_(), z = player.m_20189_();
        assertEquals(64, player.m_20186_());
        // Abs is needed because % keeps the sign: -3.5 % 1 is -0.5.
        assertTrue(Math.abs(x - 0.5) <= 8 && Math.abs(z - 0.5) <= 8 && Math.abs(x % 1) == 0.5 && Math.abs(z % 1) == 0.5);
        assertEquals(List.of("30 f_123760_ at 0.5 65.0 0.5", "f_11852_ PLAYERS at 0.5 64.0 0.5",
                "30 f_123760_ at " + x + " 65.0 " + z, "20 f_175830_ at " + x + " 64.5 " + z,
                "15 f_123771_ at " + x + " 65.0 " + z), level.lines);
        // A step 39 ticks after the teleport must do nothing; one at 40 ticks must move again.
        assertFalse(moved(level, player, 139));
        assertTrue(moved(level, player, 140));
    }

    @Test
    void teleportRules() {
        ServerLevel empty = new ServerLevel();
        assertFalse(moved(empty, player, 1000));
        assertEquals(List.of(), empty.lines);
        // The failed try at 1000 must still block this retry 20 ticks later.
        assertFalse(moved(world(empty, 63), player, 1020));
        assertFalse(moved(world(new ServerLevel(), 63), new Entity(), 2000));
        assertFalse(moved(world(new Level(true), 63), player, 2000));
        // The higher floor wins: land at 63, not 59; tops down to 57 count, 56 does not.
        moved(world(new ServerLevel(), 62, 58), player, 3000);
        assertEquals(63, player.m_20186_());
        moved(world(new ServerLevel(), 57), player, 4000);
        assertEquals(58, player.m_20186_());
        assertFalse(moved(world(new ServerLevel(), 56), player, 5000));
    }

    @Test
    void ambientParticlesRiseFromTheTop() {
        String[] types = {"f_123760_", "f_175830_", "f_123771_", "f_123799_"};
        double[] speeds = {0, 0.05, 0, 0.02};
        for (int chance = 0; chance < 3; chance++) {
            for (int type = 0; type < 4; type++) {
                int first = chance, second = type;
                Level level = new Level(true);
                // Bound 3 gets the chance, other bounds the type, doubles 0.25, placing any
                // particle at (0.25, 64, 0.25).
                block().m_214162_(BlockState.SOLID, level, POS, new RandomSource(0) {
                    @Override
                    public int m_188503_(int bound) { return bound == 3 ? first : second; }

                    @Override
                    public double m_188500_() { return 0.25; }
                });
                assertEquals(chance == 0 ? List.of(types[type] + " at 0.25 64.0 0.25 rising " + speeds[type]) : List.of(), level.lines);
            }
        }
    }
}
