// Stand-in for Tink's key material type: type use only.
package unnamed;

public class TextInfo {
}
