// Stand-in for Tink's key parameters type: type use only.
package unnamed;

public class ColorSpec {
}
