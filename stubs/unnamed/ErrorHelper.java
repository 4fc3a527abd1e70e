// Stand-in for androidx.exifinterface's exception helper: the members the bundled code uses; does nothing.
package unnamed;

import java.nio.ByteOrder;

public class ErrorHelper {
    public static void failOnInvalid(ByteOrder order, String message) {
    }
}
