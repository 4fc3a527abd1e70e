// Stand-in for the Firebase encoders' ObjectEncoder interface.
package unnamed;

import java.util.Map;

public interface ObjectEncoder {
    void encode(Object value, Map context);
}
