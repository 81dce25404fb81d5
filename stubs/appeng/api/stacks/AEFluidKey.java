// AE2 stand-in.
package appeng.api.stacks;

import net.minecraftforge.fluids.FluidStack;

/**
 * Keys by id alone, unlike AE2, whose fluid key also holds an NBT tag.
 */
public record AEFluidKey(String id) implements AEKey {
    public static AEFluidKey of(FluidStack stack) { return new AEFluidKey(stack.id); }
    public FluidStack toStack(int amount) { return new FluidStack(id, amount); }
}
