// Stand-in for androidx.core's Consumer (renamed): the members the bundled code uses; does nothing.
package unnamed;

public interface rc {
    void accept(Object value);
}
