// Stand-in for a mobile-ads SDK task selected by a byte (R8 name): runs nothing.
package unnamed;

public class u81 {
    public u81(Object owner, byte kind) {
    }
}
