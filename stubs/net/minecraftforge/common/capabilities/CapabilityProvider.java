// Forge stand-in.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public abstract class CapabilityProvider<B> {
    public <T> LazyOptional<T> getCapability(Capability<T> cap, net.minecraft.core.Direction side) { return LazyOptional.empty(); }
    public void invalidateCaps() { }
}
