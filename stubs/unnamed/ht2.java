// Stand-in for the mobile-ads SDK's trace entry (R8 name): reports zero.
package unnamed;

public class ht2 {
    public long o() {
        return 0;
    }

    public long c() {
        return 0;
    }
}
