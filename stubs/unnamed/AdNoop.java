// Stand-in for the mobile-ads SDK's no-op module selected by a byte.
package unnamed;

public class AdNoop {
    public AdNoop(byte kind) {
    }
}
