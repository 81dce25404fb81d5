// Minecraft stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.Level;

public class BlockEntity extends net.minecraftforge.common.capabilities.CapabilityProvider<BlockEntity> {
    private final Level level;
    /**
     * Minecraft takes type, position and state; level comes later.
     */
    public BlockEntity(Level level) { this.level = level; }
    public Level m_58904_() { return level; }
}
