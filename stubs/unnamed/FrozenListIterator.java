// Stand-in for media3 (ExoPlayer)'s UnmodifiableListIterator: type use only.
package unnamed;

public class FrozenListIterator {
}
