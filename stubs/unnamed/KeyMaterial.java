// Stand-in for Tink's key: type use only.
package unnamed;

public class KeyMaterial {
}
