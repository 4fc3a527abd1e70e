// Stand-in for androidx.arch.core's SafeIterableMap.Entry: type use only.
package unnamed;

public class MapEntry {
}
