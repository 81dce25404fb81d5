/*
 * Copies a storage's available stacks on poll and, only when they differ from the last copy,
 * rebuilds the item and fluid key lists that map slot and tank indexes to keys, then runs the
 * change listener. markDirty clears the fresh flag so that the next ensureFresh polls again, and
 * setChangeListener swaps the listener and passes the storage to ExposedTicker.watch.
 */
package io.me.exposed.snapshot;

import appeng.api.stacks.AEFluidKey;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AEKey;
import appeng.me.storage.NetworkStorage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// A storage's contents as of its last build: item slots and fluid tanks.
public final class ExposedSnapshot {
    private Map<AEKey, Long> amounts = Map.of();
    private List<AEKey> items = List.of();
    private List<AEKey> fluids = List.of();
    private boolean fresh;
    private Runnable listener = () -> { };

    public void markDirty() {
        fresh = false;
    }

    public void ensureFresh(NetworkStorage storage) {
        if (!fresh) {
            poll(storage);
        }
    }

    public void setChangeListener(NetworkStorage storage, Runnable listener) {
        this.listener = listener;
        ExposedTicker.watch(storage);
    }

    public void poll(NetworkStorage storage) {
        var stacks = storage.getAvailableStacks();
        Map<AEKey, Long> next = new LinkedHashMap<>();
        stacks.keySet().forEach(key -> next.put(key, stacks.get(key)));
        fresh = true;
        // Map equality ignores order, so a mere reordering keeps the old slots and fires nothing.
        if (!next.equals(amounts)) {
            amounts = next;
            // A key that is neither an item nor a fluid keeps its amount but gets no slot or tank.
            items = next.keySet().stream().filter(AEItemKey.class::isInstance).toList();
            fluids = next.keySet().stream().filter(AEFluidKey.class::isInstance).toList();
            // Runs after the fields are replaced, so the listener reads the new lists.
            listener.run();
        }
    }

    public int itemCount() {
        return items.size();
    }

    public int fluidCount() {
        return fluids.size();
    }

    public AEKey itemKey(int slot) {
        // Out of range gives null: with two item keys, slots 2 and -1 both give null.
        return slot >= 0 && slot < items.size() ? items.get(slot) : null;
    }

    public AEKey fluidKey(int tank) {
        return tank >= 0 && tank < fluids.size() ? fluids.get(tank) : null;
    }

    public long amount(AEKey key) {
        return amounts.getOrDefault(key, 0L);
    }

    public AEKey firstAvailableFluid() {
        return fluids.stream().filter(key -> amount(key) > 0).findFirst().orElse(null);
    }
}
