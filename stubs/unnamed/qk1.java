// Stand-in for a mobile-ads SDK fallback function selected by a byte (R8 name): maps nothing.
package unnamed;

public class qk1 {
    public qk1(Object owner, byte kind) {
    }
}
