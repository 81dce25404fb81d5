// Minecraft stand-in; counts its capability invalidations.
package net.minecraft.world.level;

public class Level extends net.minecraftforge.common.capabilities.CapabilityProvider<Level> {
    private final boolean clientSide;
    public int invalidations;

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean m_5776_() { return clientSide; }
    public void invalidateCaps() { invalidations++; }
}
