// Stand-in for a mobile-ads SDK task selected by a byte (R8 name): runs nothing.
package unnamed;

public class co2 {
    public co2(Object owner, byte kind) {
    }
}
