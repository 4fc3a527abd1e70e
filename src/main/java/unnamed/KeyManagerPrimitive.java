/*
 * Reports its input and output classes, and builds a primitive from a task and a dependency or
 * throws GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyManagerPrimitive {
    Class getInputClass();

    Object createPrimitive(DelegatingTask task, AdDependency dependency) throws GeneralSecurityException;

    Class getOutputClass();
}
