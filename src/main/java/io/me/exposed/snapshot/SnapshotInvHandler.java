/*
 * Presents an AE2 network storage as both a Forge item handler and a Forge fluid handler. Slot and
 * tank reads index into an ExposedSnapshot that is refreshed through ensureFresh before each
 * lookup. Count queries mark the snapshot dirty first, so each count forces a rebuild. Inserts,
 * fills, extracts and drains go straight to the storage with an empty action source. The readOnly
 * config makes insert, fill and the validity checks refuse.
 */
package io.me.exposed.snapshot;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEFluidKey;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AEKey;
import appeng.me.storage.NetworkStorage;

import io.me.exposed.MExposedConfig;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

public class SnapshotInvHandler implements IItemHandler, IFluidHandler {
    /**
     * getSlots adds these to the snapshot's item count; for example, 40 distinct items report 56
     * slots.
     */
    private static final int EXTRA_SLOTS = 16;

    private final NetworkStorage storage;
    private final ExposedSnapshot snapshot;

    public SnapshotInvHandler(NetworkStorage storage) {
        this.storage = storage;
        // The snapshot is fetched once here, and every later call reuses this reference.
        this.snapshot = ((ExposedSnapshotHolder) storage).mexposed$snapshot();
    }

    private ExposedSnapshot view() {
        // Every slot or tank read passes through ensureFresh with the backing storage before it
        // indexes into the snapshot.
        snapshot.ensureFresh(storage);
        return snapshot;
    }

    // Marks the snapshot dirty so the following read rebuilds it.
    private ExposedSnapshot freshView() {
        snapshot.markDirty();
        return view();
    }

    // Clamps a long amount into the non-negative `int` range.
    private static int safeAmount(long amount) {
        // Worked values: 3,000,000,000 clamps to 2,147,483,647, and -5 clamps to 0.
        return (int) Math.max(0, Math.min(amount, Integer.MAX_VALUE));
    }

    /**
     * Fluid calls pass action.execute(), and item calls pass !simulate, so in both cases a real
     * transfer maps to MODULATE.
     */
    private static Actionable mode(boolean modulate) {
        return modulate ? Actionable.MODULATE : Actionable.SIMULATE;
    }

    // === Fluid ===

    @Override
    public int getTanks() {
        // Marking the snapshot dirty before counting lets the following getFluidInTank calls,
        // which use view(), index the same freshly built list.
        return freshView().fluidCount();
    }

    @Override
    public @NotNull FluidStack getFluidInTank(int tank) {
        var view = view();
        AEKey key = view.fluidKey(tank);
        if (key == null) {
            return FluidStack.EMPTY;
        }
        // A stored amount of zero or less gives EMPTY rather than a zero-sized stack.
        int amount = safeAmount(view.amount(key));
        return amount > 0 ? ((AEFluidKey) key).toStack(amount) : FluidStack.EMPTY;
    }

    @Override
    public int getTankCapacity(int tank) {
        // Capacity is reported as unbounded; whether fluid is actually accepted depends on what
        // storage.insert returns.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isFluidValid(int tank, @NotNull FluidStack stack) {
        if (stack.isEmpty() || MExposedConfig.COMMON.readOnly.get()) {
            return false;
        }
        // This is true when a simulated insert would accept any part of the stack.
        return storage.insert(AEFluidKey.of(stack), stack.getAmount(), Actionable.SIMULATE, IActionSource.empty()) > 0;
    }

    @Override
    public int fill(@NotNull FluidStack resource, @NotNull FluidAction action) {
        if (resource.isEmpty() || MExposedConfig.COMMON.readOnly.get()) {
            return 0;
        }
        // The accepted amount is returned, so a partial fill reports less than
        // resource.getAmount().
        return safeAmount(storage.insert(AEFluidKey.of(resource), resource.getAmount(), mode(action.execute()), IActionSource.empty()));
    }

    @Override
    public @NotNull FluidStack drain(@NotNull FluidStack resource, @NotNull FluidAction action) {
        if (resource.isEmpty()) {
            return FluidStack.EMPTY;
        }
        int drained = safeAmount(storage.extract(AEFluidKey.of(resource), resource.getAmount(), mode(action.execute()), IActionSource.empty()));
        if (drained > 0) {
            // Copying keeps the requested fluid and its data, and only the amount is replaced with
            // what was extracted.
            var result = resource.copy();
            result.setAmount(drained);
            return result;
        }
        return FluidStack.EMPTY;
    }

    @Override
    public @NotNull FluidStack drain(int maxDrain, @NotNull FluidAction action) {
        if (maxDrain <= 0) {
            return FluidStack.EMPTY;
        }
        // The fluid is chosen from the snapshot, and then up to maxDrain of that one fluid is
        // extracted from live storage.
        var key = view().firstAvailableFluid();
        if (key == null) {
            return FluidStack.EMPTY;
        }
        int drained = safeAmount(storage.extract(key, maxDrain, mode(action.execute()), IActionSource.empty()));
        if (drained > 0) {
            return ((AEFluidKey) key).toStack(drained);
        }
        return FluidStack.EMPTY;
    }

    // === Items ===

    @Override
    public int getSlots() {
        return freshView().itemCount() + EXTRA_SLOTS;
    }

    @Override
    public @NotNull ItemStack getStackInSlot(int slot) {
        var view = view();
        var key = view.itemKey(slot);
        if (key == null) {
            return ItemStack.f_41583_;
        }
        int amount = safeAmount(view.amount(key));
        return amount > 0 ? ((AEItemKey) key).toStack(amount) : ItemStack.f_41583_;
    }

    @Override
    public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || MExposedConfig.COMMON.readOnly.get()) {
            return stack;
        }
        // The slot is ignored; the whole stack count is offered to the network.
        var inserted = safeAmount(storage.insert(AEItemKey.of(stack), stack.m_41613_(), mode(!simulate), IActionSource.empty()));
        if (inserted <= 0) {
            return stack;
        }
        var result = stack.m_41777_();
        // The remainder is returned; for example, a stack of 64 with 40 inserted leaves 24.
        result.m_41774_(inserted);
        return result;
    }

    @Override
    public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount <= 0) {
            return ItemStack.f_41583_;
        }
        // Casting null is allowed, so a missing key still reaches the null check below.
        var key = (AEItemKey) view().itemKey(slot);
        if (key == null) {
            return ItemStack.f_41583_;
        }
        // Extract at most one full stack of the item.
        int extracted = safeAmount(storage.extract(key, Math.min(amount, key.getMaxStackSize()), mode(!simulate), IActionSource.empty()));
        if (extracted > 0) {
            return key.toStack(extracted);
        }
        return ItemStack.f_41583_;
    }

    @Override
    public int getSlotLimit(int slot) {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isItemValid(int slot, @NotNull ItemStack stack) {
        if (stack.m_41619_() || MExposedConfig.COMMON.readOnly.get()) {
            return false;
        }
        return storage.insert(AEItemKey.of(stack), stack.m_41613_(), Actionable.SIMULATE, IActionSource.empty()) > 0;
    }
}
