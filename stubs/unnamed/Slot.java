// Stand-in for media3 (ExoPlayer)'s track slot: type use only.
package unnamed;

public class Slot extends SampleOutput {
}
