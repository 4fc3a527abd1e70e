// Stand-in for Tink's ExtensionRegistryLite: type use only.
package unnamed;

public class ExtensionLookup {
}
