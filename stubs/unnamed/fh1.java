// Stand-in for a mobile-ads SDK flag holder (R8 name): the flag the handler reads; holds no value.
package unnamed;

public class fh1 {
    public static Flag b;

    public static class Flag {
        public Object c() {
            return null;
        }
    }
}
