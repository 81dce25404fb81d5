// Stand-in for the game server: loads the mod, fills a controller, ticks, prints what it reports.
package host;

import static net.minecraftforge.common.capabilities.ForgeCapabilities.*;
import static net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;

import appeng.blockentity.networking.ControllerBlockEntity;
import appeng.me.storage.NetworkStorage;
import io.me.exposed.snapshot.ExposedTicker;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;

public class ExampleServer {
    public final Level level = new Level(false);
    final ControllerBlockEntity controller = new ControllerBlockEntity(level, new NetworkStorage());
    public final IItemHandler items = controller.getCapability(ITEM_HANDLER, null).resolve().get();
    public final IFluidHandler fluids = controller.getCapability(FLUID_HANDLER, null).resolve().get();

    public static void main(String[] args) {
        new io.me.exposed.MExposed();
        var server = new ExampleServer();
        for (var arg : args) {
            var id = arg.split("=")[0];
            int amount = Integer.parseInt(arg.split("=")[1]);
            if (id.startsWith("fluid:")) {
                server.fluids.fill(new net.minecraftforge.fluids.FluidStack(id.substring(6), amount), EXECUTE);
            } else {
                server.items.insertItem(0, new net.minecraft.world.item.ItemStack(id, amount), false);
            }
        }
        tick();
        for (int slot = 0; slot < server.items.getSlots(); slot++) {
            System.out.println(server.items.getStackInSlot(slot));
        }
        for (int tank = 0; tank < server.fluids.getTanks(); tank++) {
            System.out.println(server.fluids.getFluidInTank(tank));
        }
        System.out.println("invalidations: " + server.level.invalidations);
    }

    // One server tick, START then END.
    public static void tick() {
        for (var phase : Phase.values()) {
            var event = new ServerTickEvent(phase);
            ExposedTicker.onServerTick(event);
            ExposedTicker.onServerTickPost(event);
        }
    }
}
