// Stand-in for the mobile-ads SDK's setting flag: yields no value.
package unnamed;

public class SettingFlag {
    public Object get() {
        return null;
    }

    public Object c() {
        return null;
    }
}
