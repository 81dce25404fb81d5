// Forge stand-in.
package net.minecraftforge.fluids;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack("minecraft:empty", 0);
    public final String id;
    private int amount;
    public FluidStack(String id, int amount) { this.id = id; this.amount = amount; }
    /**
     * Checks the amount only; Forge also treats the empty fluid as empty.
     */
    public boolean isEmpty() { return amount <= 0; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public FluidStack copy() { return new FluidStack(id, amount); }
    public String toString() { return id + " " + amount; }
}
