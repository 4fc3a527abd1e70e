// Stand-in for androidx.activity's renamed back-press helper class: the member the bundled runnable calls; does nothing.
package androidx.activity;

public class a {
    public static void f(a target) {
    }
}
