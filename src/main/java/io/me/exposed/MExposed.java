package io.me.exposed;

import appeng.blockentity.networking.ControllerBlockEntity;
import appeng.me.storage.NetworkStorage;

import com.mojang.logging.LogUtils;

import io.me.exposed.snapshot.ExposedSnapshotHolder;
import io.me.exposed.snapshot.SnapshotInvHandler;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;

/**
 * The mod's entry point; registers the common config and builds the
 * controller's capability handler in {@link #createHandler}.
 */
@Mod(MExposed.ID)
public class MExposed {
    public static final String ID = "mexposed";
    public static final Logger LOGGER = LogUtils.getLogger();

    public MExposed() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MExposedConfig.COMMON_SPEC);
    }

    /**
     * Create a transport capability handler over this ME Controller's grid
     * storage. On the server, snapshot changes invalidate the controller's
     * capabilities. Returns {@code null} when the controller has no grid.
     */
    public static SnapshotInvHandler createHandler(ControllerBlockEntity be) {
        // Callers must handle a null handler: a controller with no grid exposes nothing.
        if (be.getMainNode().getGrid() == null) {
            return null;
        }
        // The cast throws ClassCastException when the inventory is not a NetworkStorage.
        NetworkStorage ns = (NetworkStorage) be.getMainNode().getGrid().getStorageService().getInventory();
        var lvl = be.m_58904_();
        // Invalidate the controller's capabilities whenever the snapshot changes.
        if (lvl != null && !lvl.m_5776_()) {
            ((ExposedSnapshotHolder) ns).mexposed$snapshot().setChangeListener(ns, be::invalidateCaps);
        }
        // When the level is null or the check above fails, the handler is still returned, just
        // without a change listener.
        return new SnapshotInvHandler(ns);
    }
}
