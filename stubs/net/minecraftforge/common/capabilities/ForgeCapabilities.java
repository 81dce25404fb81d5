// Forge stand-in.
package net.minecraftforge.common.capabilities;

public class ForgeCapabilities {
    /**
     * Plain instances, not obtained through Forge's CapabilityManager.
     */
    public static final Capability<net.minecraftforge.items.IItemHandler> ITEM_HANDLER = new Capability<>();
    public static final Capability<net.minecraftforge.fluids.capability.IFluidHandler> FLUID_HANDLER = new Capability<>();
}
