// Stand-in for a GMS dynamic object-wrapper type returned by the native-ad mapper interface.
package unnamed;

public class DynamicWrapper {
}
