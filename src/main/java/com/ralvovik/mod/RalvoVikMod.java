/*
 * Registers one block under the mod id through a deferred register, which the constructor hands to
 * the mod event bus; RALVOVIK yields the block only after that registration has run.
 */
package com.ralvovik.mod;

import com.ralvovik.mod.block.RalvoVik;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("ralvovik")
public class RalvoVikMod {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ralvovik");
    /**
     * The supplier delays building the RalvoVik until registration calls it.
     */
    public static final RegistryObject<Block> RALVOVIK = BLOCKS.register("ralvovik",
            () -> new RalvoVik(BlockBehaviour.Properties.m_284310_()));

    public RalvoVikMod() {
        BLOCKS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
