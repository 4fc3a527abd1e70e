// Stand-in for a type shared by the Google Mobile Ads SDK and Tink: the members the bundled code uses; does nothing.
package unnamed;

public class DelegatingTask {
    public DelegatingTask(Object first, Object second, byte kind) {
    }
}
