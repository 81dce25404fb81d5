package io.me.exposed.snapshot;

// Mixed into AE2's NetworkStorage: each storage holds one snapshot.
public interface ExposedSnapshotHolder {
    ExposedSnapshot mexposed$snapshot();
}
