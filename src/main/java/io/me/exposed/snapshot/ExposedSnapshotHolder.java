/*
 * Exposes the ExposedSnapshot that NetworkStorageMixin attaches to each storage.
 */
package io.me.exposed.snapshot;

public interface ExposedSnapshotHolder {
    ExposedSnapshot mexposed$snapshot();
}
