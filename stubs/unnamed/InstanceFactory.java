// Stand-in for an unidentified bundled library's instance factory: the members the bundled code uses; does nothing.
package unnamed;

public interface InstanceFactory {
    Object createInstance();
}
