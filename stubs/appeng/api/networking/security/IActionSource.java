// AE2 stand-in.
package appeng.api.networking.security;

/**
 * Lacks AE2's player and machine queries.
 */
public interface IActionSource {
    static IActionSource empty() { return new IActionSource() { }; }
}
