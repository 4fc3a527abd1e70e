// Stand-in for Guava's tracked future: type use only.
package unnamed;

public class TrackedFuture {
}
