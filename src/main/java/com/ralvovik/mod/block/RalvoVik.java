/*
 * Moves a player who triggers the overriding hook at the top of this block to a random nearby spot
 * with a floor under it and room for two blocks above, at most once per 40-tick cooldown per
 * player. The hook passes control to tryTeleport, which picks random column offsets and asks
 * findSafeY for a height; findSafeY tests each height with isSafePosition. State kept between
 * calls is the static random generator and a long stored under "RalvoVikLastTeleport" in the
 * player's persistent data. A second hook, separate from teleporting, scatters one of four
 * particle types above the block.
 */
package com.ralvovik.mod.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Glitch block that teleports the player to a random nearby location.
 */
public class RalvoVik extends Block {
    
    /**
     * Offsets are drawn per axis from -8 to 8, so destinations lie in a 17 by 17 square of columns
     * centred on the block.
     */
    private static final int TELEPORT_RADIUS = 8;
    private static final int TELEPORT_COOLDOWN_TICKS = 40; // 2 seconds
    /**
     * Static, so every instance of this block draws its teleport rolls from one shared sequence.
     */
    private static final Random RANDOM = new Random();

    public RalvoVik(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        if (!level.m_5776_() && entity instanceof Player player) {
            // Check cooldown using player's persistent data
            long lastTeleport = player.getPersistentData().m_128454_("RalvoVikLastTeleport");
            long currentTime = level.m_46467_();
            
            // With the last stamp at 100, a call at 130 gives 30 and is skipped, while one at 140
            // gives 40 and proceeds.
            if (currentTime - lastTeleport >= TELEPORT_COOLDOWN_TICKS) {
                tryTeleport(level, pos, player);
                // The stamp is written whether or not tryTeleport found a spot, so a failed search
                // also starts the 40-tick wait.
                player.getPersistentData().m_128356_("RalvoVikLastTeleport", currentTime);
            }
        }
        super.m_141947_(level, pos, state, entity);
    }

    private void tryTeleport(Level level, BlockPos blockPos, Player player) {
        // Try to find a safe position within teleport radius
        for (int attempt = 0; attempt < 20; attempt++) {
            // nextInt(17) yields 0 to 16, and subtracting 8 maps that to -8 to 8; for example, 3
            // becomes -5.
            int offsetX = RANDOM.nextInt(TELEPORT_RADIUS * 2 + 1) - TELEPORT_RADIUS;
            int offsetZ = RANDOM.nextInt(TELEPORT_RADIUS * 2 + 1) - TELEPORT_RADIUS;
            
            // Skip if it's the same position
            if (offsetX == 0 && offsetZ == 0) {
                // A skipped roll still uses up one of the 20 attempts; if all 20 fail, the player
                // stays put and no effects are shown.
                continue;
            }
            
            int targetX = blockPos.m_123341_() + offsetX;
            int targetZ = blockPos.m_123343_() + offsetZ;
            
            // Find ground level at target position
            int targetY = findSafeY(level, targetX, blockPos.m_123342_(), targetZ);
            
            // Integer.MIN_VALUE is findSafeY's marker for a column with no usable height.
            if (targetY != Integer.MIN_VALUE) {
                // Adding 0.5 places the player at the centre of the target column rather than on
                // its corner.
                double destX = targetX + 0.5;
                double destY = targetY;
                double destZ = targetZ + 0.5;
                
                // Spawn particles at origin
                if (level instanceof ServerLevel serverLevel) {
                    // The origin effects are sent before the move because they read the player's
                    // current coordinates, which the teleport call changes.
                    serverLevel.m_8767_(ParticleTypes.f_123760_, 
                        player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                        30, 0.3, 0.5, 0.3, 0.1);
                    
                    // Play teleport sound at origin
                    serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
                
                // Teleport the player
                player.m_6021_(destX, destY, destZ);
                
                // Spawn particles at destination
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123760_, 
                        destX, destY + 1, destZ,
                        30, 0.3, 0.5, 0.3, 0.1);
                    serverLevel.m_8767_(ParticleTypes.f_175830_, 
                        destX, destY + 0.5, destZ,
                        20, 0.5, 0.5, 0.5, 0.05);
                    serverLevel.m_8767_(ParticleTypes.f_123771_, 
                        destX, destY + 1, destZ,
                        15, 0.3, 0.5, 0.3, 0.0);
                }
                
                return;
            }
        }
    }

    /**
     * Find a Y coordinate that's safe to teleport to (solid ground with 2 air blocks above)
     */
    private int findSafeY(Level level, int x, int startY, int z) {
        // Try to find ground by scanning vertically
        int searchRange = 5;
        // With startY 64 the scan covers 59 to 69. The +1 and -2 margins pull the range in from
        // the two level values so that the y-1 and y+1 cells checked in isSafePosition stay within
        // them.
        int minY = Math.max(level.m_141937_() + 1, startY - searchRange);
        int maxY = Math.min(level.m_151558_() - 2, startY + searchRange);
        
        // First try from startY upward
        for (int y = startY; y <= maxY; y++) {
            // Heights at or above startY are tried first, so a column passing at both 63 and 66
            // returns 66.
            if (isSafePosition(level, x, y, z)) {
                return y;
            }
        }
        
        // Then try downward
        for (int y = startY - 1; y >= minY; y--) {
            if (isSafePosition(level, x, y, z)) {
                return y;
            }
        }
        
        return Integer.MIN_VALUE;
    }

    private boolean isSafePosition(Level level, int x, int y, int z) {
        BlockPos feetPos = new BlockPos(x, y, z);
        BlockPos headPos = new BlockPos(x, y + 1, z);
        BlockPos groundPos = new BlockPos(x, y - 1, z);
        
        // All three checks must hold. The feet and head cells pass one test and the cell below
        // passes another, and && stops at the first failure.
        return level.m_8055_(feetPos).m_60795_() && 
               level.m_8055_(headPos).m_60795_() && 
               level.m_8055_(groundPos).m_280296_();
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Occasional particles
        if (random.m_188503_(3) == 0) {
            // The particle appears over the block's x-z extent, one block above its position.
            double x = pos.m_123341_() + random.m_188500_();
            double y = pos.m_123342_() + 1;
            double z = pos.m_123343_() + random.m_188500_();
            
            // Different particle types for variety
            int particleType = random.m_188503_(4);
            // Only one particle is spawned per successful roll above. Cases 1 and 3 also give it a
            // small upward velocity.
            switch (particleType) {
                case 0 -> level.m_7106_(ParticleTypes.f_123760_, x, y, z, 0, 0, 0);
                case 1 -> level.m_7106_(ParticleTypes.f_175830_, x, y, z, 0, 0.05, 0);
                case 2 -> level.m_7106_(ParticleTypes.f_123771_, x, y, z, 0, 0, 0);
                case 3 -> level.m_7106_(ParticleTypes.f_123799_, x, y, z, 0, 0.02, 0);
            }
        }
    }
}
