// Stand-in for an unidentified bundled library's consumer interface: the members the bundled code uses; does nothing.
package unnamed;

public interface TaskConsumer {
    void accept(Object value);
}
