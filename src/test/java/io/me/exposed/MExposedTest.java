/*
 * Checks the exposed item and fluid handlers on the ExampleServer harness, where run fills the
 * controller and fires a tick for each phase. JUnit builds a fresh harness for each test, but the
 * config flag and ExposedTicker.now are static and carry over between tests.
 */
package io.me.exposed;

import static net.minecraftforge.common.capabilities.ForgeCapabilities.*;
import static net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.blockentity.networking.ControllerBlockEntity;
import io.me.exposed.snapshot.ExposedTicker;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;

class MExposedTest extends host.ExampleServer {
    @Test
    void load() {
        new MExposed();
        assertTrue(net.minecraftforge.fml.ModLoadingContext.CONFIGS.containsValue(MExposedConfig.COMMON_SPEC));
        assertFalse(MExposedConfig.COMMON.readOnly.get());
    }

    @Test
    void items() {
        items.insertItem(0, new ItemStack("stone", 1), true);
        run("stone=16777217");
        // Arguments are evaluated left to right, so the extract of 99 follows the count check and
        // is expected to give 64, the stub's stack size, and slot 1 is expected to give nothing.
        assertEquals(List.of(17, 16_777_217, 64, 0), List.of(items.getSlots(), items.getStackInSlot(0).m_41613_(), items.extractItem(0, 99, false).m_41613_(), items.extractItem(1, 1, false).m_41613_()));
    }

    @Test
    void fluids() {
        fluids.fill(new FluidStack("water", 1), SIMULATE);
        run("fluid:water=20000001");
        // Evaluated left to right: draining 1 of 20,000,001 leaves 20,000,000, which a drain of
        // Integer.MAX_VALUE is expected to return.
        assertEquals(List.of(1, 20_000_001, 1, 20_000_000), List.of(fluids.getTanks(), fluids.getFluidInTank(0).getAmount(), fluids.drain(new FluidStack("water", 1), EXECUTE).getAmount(), fluids.drain(Integer.MAX_VALUE, EXECUTE).getAmount()));
    }

    @Test
    void readOnly() {
        run("fluid:water=5");
        MExposedConfig.COMMON.readOnly.set(true);
        run("stone=1", "fluid:water=1");
        // After the second run's fills with the flag set, the water is still expected to hold 5.
        assertEquals(List.of(16, 5, 5), List.of(items.getSlots(), fluids.getFluidInTank(0).getAmount(), fluids.drain(5, EXECUTE).getAmount()));
        // Reset because the flag is static and shared by every test.
        MExposedConfig.COMMON.readOnly.set(false);
    }

    @Test
    void noGrid() {
        assertTrue(new ControllerBlockEntity(level, null).getCapability(ITEM_HANDLER, null).resolve().isEmpty());
    }

    @Test
    void changeNotice() {
        var client = new ControllerBlockEntity(new net.minecraft.world.level.Level(true), new appeng.me.storage.NetworkStorage());
        client.getCapability(ITEM_HANDLER, null).resolve().get().insertItem(0, new ItemStack("stone", 1), false);
        run("stone=1");
        run();
        // The server controller is expected to be invalidated once across both runs, and the
        // client-side one never.
        assertEquals(List.of(1, 0), List.of(controller.invalidations, client.invalidations));
    }

    @Test
    void ticker() {
        long now = ExposedTicker.now();
        run();
        // Each run fires a START and an END tick, yet is expected to advance now by one.
        assertEquals(now + 1, ExposedTicker.now());
    }
}
