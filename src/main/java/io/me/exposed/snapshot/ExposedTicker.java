package io.me.exposed.snapshot;

import appeng.me.storage.NetworkStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public final class ExposedTicker {
    // Incremented at the beginning of the server tick.
    private static long tick;

    // Storages polled at the end of each server tick; held weakly.
    private static final Set<NetworkStorage> WATCHED = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Weak keys let a storage that is no longer referenced drop out without an unwatch call.
     * Watching the same storage twice has no effect.
     */
    public static void watch(NetworkStorage ns) {
        WATCHED.add(ns);
    }

    private ExposedTicker() {
    }

    /**
     * Current server tick counter, incremented in the start phase.
     */
    public static long now() {
        // Reads 0 until the first server tick starts.
        return tick;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent e) {
        if (e.phase == TickEvent.Phase.START) {
            tick++;
        }
    }

    @SubscribeEvent
    public static void onServerTickPost(TickEvent.ServerTickEvent e) {
        // Both handlers get every tick event and filter on phase, so polling runs once per tick,
        // at END.
        if (e.phase == TickEvent.Phase.END) {
            // Iterate over a copy so polling can't disturb the watched set.
            for (var ns : new ArrayList<>(WATCHED)) {
                ((ExposedSnapshotHolder) ns).mexposed$snapshot().poll(ns);
            }
        }
    }
}
