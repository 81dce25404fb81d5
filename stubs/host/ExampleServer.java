// Stand-in for the game server.
package host;

import static net.minecraftforge.common.capabilities.ForgeCapabilities.*;

import io.me.exposed.snapshot.ExposedTicker;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class ExampleServer {
    public final Level level = new Level(false);
    public final appeng.blockentity.networking.ControllerBlockEntity controller = new appeng.blockentity.networking.ControllerBlockEntity(level, new appeng.me.storage.NetworkStorage());
    public final net.minecraftforge.items.IItemHandler items = controller.getCapability(ITEM_HANDLER, null).resolve().get();
    public final IFluidHandler fluids = controller.getCapability(FLUID_HANDLER, null).resolve().get();

    public static void main(String[] args) {
        new io.me.exposed.MExposed();
        new ExampleServer().run(args);
    }

    public void run(String... args) {
        for (var arg : args) {
            var id = arg.split("=")[0];
            int amount = Integer.parseInt(arg.split("=")[1]);
            if (id.startsWith("fluid:")) {
                fluids.fill(new net.minecraftforge.fluids.FluidStack(id.substring(6), amount), IFluidHandler.FluidAction.EXECUTE);
            } else {
                items.insertItem(0, new net.minecraft.world.item.ItemStack(id, amount), false);
            }
        }
        // Calls both handlers directly for each phase, where Forge posts ServerTickEvent on its
        // event bus each tick.
        for (var phase : Phase.values()) {
            var event = new ServerTickEvent(phase);
            ExposedTicker.onServerTick(event);
            ExposedTicker.onServerTickPost(event);
        }
        for (int slot = 0; slot < items.getSlots(); slot++) {
            System.out.println(items.getStackInSlot(slot));
        }
        for (int tank = 0; tank < fluids.getTanks(); tank++) {
            System.out.println(fluids.getFluidInTank(tank));
        }
        System.out.println("invalidations: " + controller.invalidations);
    }
}
