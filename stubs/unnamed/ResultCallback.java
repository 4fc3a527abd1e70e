// Stand-in for a callback runnable merged by R8 from Guava, androidx.core and androidx.work: the constructors the bundled code uses; runs nothing.
package unnamed;

public class ResultCallback implements Runnable {
    public ResultCallback(Object owner, Object value, byte kind) {
    }

    public ResultCallback(Object owner, Object value, byte kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
