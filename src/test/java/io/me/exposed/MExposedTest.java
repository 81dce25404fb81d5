package io.me.exposed;

import static host.ExampleServer.tick;
import static net.minecraftforge.common.capabilities.ForgeCapabilities.*;
import static net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.blockentity.networking.ControllerBlockEntity;
import appeng.me.storage.NetworkStorage;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

class MExposedTest {
    Level level = new Level(false);
    ControllerBlockEntity controller = new ControllerBlockEntity(level, new NetworkStorage());
    IItemHandler items = controller.getCapability(ITEM_HANDLER, null).resolve().get();
    IFluidHandler fluids = controller.getCapability(FLUID_HANDLER, null).resolve().get();
    ItemStack stone = new ItemStack("stone", 16_777_217);
    FluidStack water = new FluidStack("water", 20_000_001);

    @Test
    void load() {
        new MExposed();
        assertNotNull(net.minecraftforge.fml.ModLoadingContext.CONFIGS.get(net.minecraftforge.fml.config.ModConfig.Type.COMMON));
        assertFalse(MExposedConfig.COMMON.readOnly.get());
    }

    @Test
    void items() {
        items.insertItem(0, stone, true);
        assertTrue(items.insertItem(0, stone, false).m_41619_());
        assertEquals(17, items.getSlots());
        assertEquals(16_777_217, items.getStackInSlot(0).m_41613_());
        assertEquals(64, items.extractItem(0, 99, false).m_41613_());
        assertTrue(items.extractItem(1, 1, false).m_41619_());
    }

    @Test
    void fluids() {
        fluids.fill(water, SIMULATE);
        fluids.fill(water, EXECUTE);
        assertEquals(1, fluids.getTanks());
        assertEquals(20_000_001, fluids.getFluidInTank(0).getAmount());
        assertEquals(1, fluids.drain(new FluidStack("water", 1), EXECUTE).getAmount());
        assertEquals(20_000_000, fluids.drain(Integer.MAX_VALUE, EXECUTE).getAmount());
    }

    @Test
    void readOnly() {
        fluids.fill(water, EXECUTE);
        fluids.getTanks();
        MExposedConfig.COMMON.readOnly.set(true);
        assertSame(stone, items.insertItem(0, stone, false));
        assertEquals(0, fluids.fill(water, EXECUTE));
        assertEquals(5, fluids.drain(5, EXECUTE).getAmount());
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
        assertEquals(0, level.invalidations);
        tick();
        tick();
        assertEquals(1, level.invalidations);
        assertEquals(0, client.invalidations);
    }

    @Test
    void ticker() {
        long now = io.me.exposed.snapshot.ExposedTicker.now();
        tick();
        assertEquals(now + 1, io.me.exposed.snapshot.ExposedTicker.now());
    }
}
