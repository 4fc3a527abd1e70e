/*
 * Builds a CryptoPrimitive from KeyMaterial and reports failures as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
  CryptoPrimitive createPrimitive(KeyMaterial key) throws GeneralSecurityException;
}
