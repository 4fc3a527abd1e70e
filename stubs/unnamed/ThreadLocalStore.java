// Stand-in for the Kotlin stdlib's ThreadLocal holder: the members the bundled code uses; does nothing.
package unnamed;

public class ThreadLocalStore extends ThreadLocal {
    public ThreadLocalStore(byte kind) {
    }
}
