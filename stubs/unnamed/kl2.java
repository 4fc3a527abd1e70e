// Stand-in for a mobile-ads SDK signal value selected by a byte (R8 name): holds nothing.
package unnamed;

public class kl2 {
    public kl2(Object value, byte kind) {
    }
}
