// Stand-in for media3 (ExoPlayer)'s ImmutableList (Guava copy): the members the bundled code uses; does nothing.
package unnamed;

public class FrozenArrayList {
    public static FrozenArrayList EMPTY;
}
