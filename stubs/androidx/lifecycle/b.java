// Stand-in for androidx.lifecycle's renamed LiveData: the members the bundled post-value runnable uses; holds no data.
package androidx.lifecycle;

public class b {
    public static final Object k = new Object();
    public final Object a = new Object();
    public Object e;
    public Object f;
    public int g;

    public static void a(String methodName) {
    }

    public void c(Object observer) {
    }
}
