// Minecraft stand-in.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack("minecraft:air", 0);
    public final String id;
    private int count;
    public ItemStack(String id, int count) { this.id = id; this.count = count; }
    /**
     * Checks the count only; Minecraft also treats air as empty.
     */
    public boolean m_41619_() { return count <= 0; }
    public int m_41613_() { return count; }
    public ItemStack m_41777_() { return new ItemStack(id, count); }
    public void m_41774_(int amount) { count -= amount; }
    public String toString() { return id + " " + count; }
}
