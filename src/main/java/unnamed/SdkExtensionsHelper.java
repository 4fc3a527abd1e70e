/*
 * Static wrappers over SdkExtensions.getExtensionVersion for extensions 30 and 31, and over
 * IBinder.getSuggestedMaxIpcSizeBytes, whose result is dropped.
 */
package unnamed;

import android.os.IBinder;
import android.os.ext.SdkExtensions;

public abstract class SdkExtensionsHelper {

    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static void getSuggestedMaxIpcSizeBytes() {
        IBinder.getSuggestedMaxIpcSizeBytes();
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
