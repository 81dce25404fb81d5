package io.me.exposed;

import static net.minecraftforge.common.capabilities.ForgeCapabilities.*;
import static net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.blockentity.networking.ControllerBlockEntity;
import appeng.me.storage.NetworkStorage;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;

class MExposedTest extends host.ExampleServer {
    ItemStack stone = new ItemStack("stone", 16_777_217);
    FluidStack water = new FluidStack("water", 20_000_001);

    @Test
    void load() {
        new MExposed();
        assertSame(MExposedConfig.COMMON_SPEC, net.minecraftforge.fml.ModLoadingContext.CONFIGS.values().iterator().next());
        assertFalse(MExposedConfig.COMMON.readOnly.get());
    }

    @Test
    void items() {
        items.insertItem(0, stone, true);
        assertEquals(List.of(0, 17, 16_777_217, 64), List.of(items.insertItem(0, stone, false).m_41613_(), items.getSlots(),
                items.getStackInSlot(0).m_41613_(), items.extractItem(0, 99, false).m_41613_()));
    }

    @Test
    void fluids() {
        fluids.fill(water, SIMULATE);
        fluids.fill(water, EXECUTE);
        assertEquals(List.of(1, 20_000_001, 1, 20_000_000), List.of(fluids.getTanks(), fluids.getFluidInTank(0).getAmount(),
                fluids.drain(new FluidStack("water", 1), EXECUTE).getAmount(), fluids.drain(Integer.MAX_VALUE, EXECUTE).getAmount()));
    }

    @Test
    void readOnly() {
        fluids.fill(water, EXECUTE);
        fluids.getTanks();
        MExposedConfig.COMMON.readOnly.set(true);
        assertEquals(List.of(stone, 0, 5), List.of(items.insertItem(0, stone, false), fluids.fill(water, EXECUTE), fluids.drain(5, EXECUTE).getAmount()));
        MExposedConfig.COMMON.readOnly.set(false);
    }

    @Test
    void noGrid() {
        assertTrue(new ControllerBlockEntity(level, null).getCapability(ITEM_HANDLER, null).resolve().isEmpty());
    }

    @Test
    void changeNotice() {
        var client = new Level(true);
        new ControllerBlockEntity(client, new NetworkStorage()).getCapability(FLUID_HANDLER, null).resolve().get().fill(water, EXECUTE);
        fluids.fill(water, EXECUTE);
        int before = level.invalidations;
        tick();
        tick();
        assertEquals(List.of(0, 1, 0), List.of(before, level.invalidations, client.invalidations));
    }

    @Test
    void ticker() {
        long now = io.me.exposed.snapshot.ExposedTicker.now();
        tick();
        assertEquals(now + 1, io.me.exposed.snapshot.ExposedTicker.now());
    }
}
