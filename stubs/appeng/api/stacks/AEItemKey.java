// AE2 stand-in; all items stack to 64 here.
package appeng.api.stacks;

import net.minecraft.world.item.ItemStack;

public record AEItemKey(String id) implements AEKey {
    public static AEItemKey of(ItemStack stack) { return new AEItemKey(stack.id); }
    public ItemStack toStack(int amount) { return new ItemStack(id, amount); }
    public int getMaxStackSize() { return 64; }
}
