// Stand-in for Tink's primitive: type use only.
package unnamed;

public class CryptoPrimitive {
}
