// Stand-in for the mobile-ads SDK's rate-limit flags (R8 name): hold no values.
package unnamed;

public class fc2 {
    public static Flag i;
    public static Flag j;

    public static class Flag {
        public Object a(Object defaultValue) {
            return null;
        }
    }
}
