// AE2 stand-in; it keeps no zero amounts.
package appeng.api.stacks;

public class KeyCounter extends java.util.LinkedHashMap<AEKey, Long> {
    public void add(AEKey key, long amount) {
        merge(key, amount, Long::sum);
        values().remove(0L);
    }
}
