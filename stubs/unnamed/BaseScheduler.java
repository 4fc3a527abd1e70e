// Stand-in for a class merged by R8 from Guava and Tink (Tink's Key base, Guava's smeared hash): the members the bundled code uses.
package unnamed;

public abstract class BaseScheduler {
    public BaseScheduler(int idRequirement) {
    }

    public static int hash(Object key) {
        return 0;
    }

    public KeyFormat getKeyFormat() {
        return null;
    }

    public Integer getMaxLength() {
        return null;
    }
}
