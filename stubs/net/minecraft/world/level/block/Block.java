// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    /**
     * Ignores properties, which Minecraft's block keeps.
     */
    public Block(Properties properties) {}

    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {}

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}
}
