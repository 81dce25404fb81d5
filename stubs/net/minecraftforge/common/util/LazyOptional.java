// Forge stand-in.
package net.minecraftforge.common.util;

import java.util.Optional;

public interface LazyOptional<T> {
    Optional<T> resolve();
    /**
     * Reruns the supplier on each resolve, while Forge caches its value.
     */
    static <T> LazyOptional<T> of(java.util.function.Supplier<T> supplier) { return () -> Optional.of(supplier.get()); }
    static <T> LazyOptional<T> empty() { return Optional::empty; }
}
