// AE2 stand-in.
package appeng.me.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.*;

public class NetworkStorage {
    private final KeyCounter stored = new KeyCounter();

    /**
     * Always accepts the full amount, unlike AE2, which can insert less.
     */
    public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
        if (mode == Actionable.MODULATE) stored.add(what, amount);
        return amount;
    }

    public long extract(AEKey what, long amount, Actionable mode, IActionSource source) {
        return -insert(what, -Math.min(amount, stored.getOrDefault(what, 0L)), mode, source);
    }

    public KeyCounter getAvailableStacks() { return stored; }
    public NetworkStorage getStorageService() { return this; }
    public NetworkStorage getInventory() { return this; }
}
