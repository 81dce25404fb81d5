/*
 * Gives every AE2 NetworkStorage its own ExposedSnapshot, made with the storage and handed out by
 * mexposed$snapshot through ExposedSnapshotHolder.
 */
package io.me.exposed.mixin;

import io.me.exposed.snapshot.ExposedSnapshot;
import io.me.exposed.snapshot.ExposedSnapshotHolder;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(appeng.me.storage.NetworkStorage.class)
public abstract class NetworkStorageMixin implements ExposedSnapshotHolder {
    private final ExposedSnapshot mexposed$snapshot = new ExposedSnapshot();

    @Override
    public ExposedSnapshot mexposed$snapshot() {
        return mexposed$snapshot;
    }
}
