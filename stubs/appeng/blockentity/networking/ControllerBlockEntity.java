// AE2 stand-in; its storage is also its grid and storage service.
package appeng.blockentity.networking;

import appeng.me.storage.NetworkStorage;

public class ControllerBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity {
    private final NetworkStorage storage;
    public ControllerBlockEntity(net.minecraft.world.level.Level level, NetworkStorage storage) {
        super(level);
        this.storage = storage;
    }
    public ControllerBlockEntity getMainNode() { return this; }
    public NetworkStorage getGrid() { return storage; }
}
