// Stand-in for a Dagger-style provider interface of the mobile-ads SDK: get() or provide() an instance; yields none.
package unnamed;

public interface InstanceProvider {
    default Object get() {
        return null;
    }

    default Object provide() {
        return null;
    }
}
