// Stand-in for media3 (ExoPlayer)'s OggSeeker: the members the bundled code uses; does nothing.
package unnamed;

public interface StreamSeeker {
    long read(InputReader input);

    SeekMapping createSeekMap();

    void startSeek(long position);
}
