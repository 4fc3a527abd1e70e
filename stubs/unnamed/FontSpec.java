// Stand-in for Tink's Parameters subclass: type use only.
package unnamed;

public class FontSpec extends KeyFormat {
}
