// Stand-in for media3 (ExoPlayer)'s ListenerSet.Event: the members the bundled code uses; does nothing.
package unnamed;

public interface PlayerEvent {
    void accept(Object listener);
}
