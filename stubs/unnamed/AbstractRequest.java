// Stand-in for an unidentified bundled library's request base class: the members the bundled code uses; does nothing.
package unnamed;

public abstract class AbstractRequest {
    public AbstractRequest(Object owner) {
    }
}
