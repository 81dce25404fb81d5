// Stand-in for the game server: loads the mod, fills an ME Controller from its arguments, ticks, prints what it reports.
package host;

import static net.minecraftforge.common.capabilities.ForgeCapabilities.*;
import static net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;

import net.minecraftforge.event.TickEvent.*;

public class ExampleServer {
    public static void main(String[] args) {
        new io.me.exposed.MExposed();
        var level = new net.minecraft.world.level.Level(false);
        var controller = new appeng.blockentity.networking.ControllerBlockEntity(level, new appeng.me.storage.NetworkStorage());
        var items = controller.getCapability(ITEM_HANDLER, null).resolve().get();
        var fluids = controller.getCapability(FLUID_HANDLER, null).resolve().get();
        for (var arg : args) {
            var id = arg.split("=")[0];
            int amount = Integer.parseInt(arg.split("=")[1]);
            if (id.startsWith("fluid:")) {
                fluids.fill(new net.minecraftforge.fluids.FluidStack(id.substring(6), amount), EXECUTE);
            } else {
                items.insertItem(0, new net.minecraft.world.item.ItemStack(id, amount), false);
            }
        }
        tick();
        for (int slot = 0; slot < items.getSlots(); slot++) {
            System.out.println(items.getStackInSlot(slot));
        }
        for (int tank = 0; tank < fluids.getTanks(); tank++) {
            System.out.println(fluids.getFluidInTank(tank));
        }
        System.out.println("invalidations: " + level.invalidations);
    }

    // Posts a server tick, START then END, to both handlers.
    public static void tick() {
        for (var phase : Phase.values()) {
            var event = new ServerTickEvent(phase);
            io.me.exposed.snapshot.ExposedTicker.onServerTick(event);
            io.me.exposed.snapshot.ExposedTicker.onServerTickPost(event);
        }
    }
}
