// Stand-in for a mobile-ads SDK signal selected by a byte (R8 name): collects nothing.
package unnamed;

public class n53 {
    public n53(Object first, Object second, byte kind) {
    }
}
