// Forge stand-in; counts its invalidations.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public abstract class CapabilityProvider<B> {
    public int invalidations;
    public <T> LazyOptional<T> getCapability(Capability<T> cap, net.minecraft.core.Direction side) { return LazyOptional.empty(); }
    /**
     * Only counts here, while Forge invalidates the attached capabilities.
     */
    public void invalidateCaps() { invalidations++; }
}
