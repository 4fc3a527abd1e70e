/*
 * Declares a contract for logging named events and user properties with an origin and Bundle
 * parameters, ending or deactivating named sessions, setting default event parameters, and reading
 * identifiers, the current screen name and class, and per-origin limits.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface EventLoggingService {
    void endSession(String name);

    List getConditionalProperties(String name, String prefix);

    void setDefaultEventParameters(Bundle parameters);

    long generateEventId();

    String getGmpAppId();

    void deactivateSession(String name);

    String getCurrentScreenName();

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    String getCurrentScreenClass();

    String getAppInstanceId();

    int getMaxUserProperties(String origin);

    void setUserProperty(String origin, Bundle params, String name);

    void logEvent(String origin, Bundle params, String name);
}
