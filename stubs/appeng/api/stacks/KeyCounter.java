// AE2 stand-in; amounts by key, none of them 0.
package appeng.api.stacks;

public class KeyCounter extends java.util.LinkedHashMap<AEKey, Long> {
    public void add(AEKey key, long amount) {
        merge(key, amount, Long::sum);
        values().remove(0L);
    }
}
