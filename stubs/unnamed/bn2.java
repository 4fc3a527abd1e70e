// Stand-in for a mobile-ads SDK signal value selected by a byte (R8 name): holds nothing.
package unnamed;

public class bn2 {
    public bn2(Object value, byte kind) {
    }
}
