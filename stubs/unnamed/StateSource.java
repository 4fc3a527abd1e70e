// Stand-in for a type shared by the Google Mobile Ads SDK and kotlinx.coroutines: the members the bundled code uses; does nothing.
package unnamed;

public class StateSource {
    public Object currentState() {
        return null;
    }
}
