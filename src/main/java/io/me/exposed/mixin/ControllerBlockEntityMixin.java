/*
 * Adds item and fluid handler capabilities to AE2 controllers: either of those two capabilities
 * gets MExposed.createHandler's handler wrapped in a LazyOptional, while a null handler or any
 * other capability falls through to the inherited lookup.
 */
package io.me.exposed.mixin;

import static net.minecraftforge.common.capabilities.ForgeCapabilities.*;

import appeng.blockentity.networking.ControllerBlockEntity;

import io.me.exposed.MExposed;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ControllerBlockEntity.class)
public abstract class ControllerBlockEntityMixin extends BlockEntity {
    /**
     * Never run: Mixin merges this class into the controller, so this constructor only satisfies
     * the compiler.
     */
    private ControllerBlockEntityMixin() {
        super(null);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap == ITEM_HANDLER || cap == FLUID_HANDLER) {
            var handler = MExposed.createHandler((ControllerBlockEntity) (Object) this);
            if (handler != null) {
                return LazyOptional.of(() -> (T) handler);
            }
        }
        return super.getCapability(cap, side);
    }
}
