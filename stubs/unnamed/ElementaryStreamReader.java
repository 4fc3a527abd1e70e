// Stand-in for media3 (ExoPlayer)'s ElementaryStreamReader: the members the bundled code uses; does nothing.
package unnamed;

public interface ElementaryStreamReader {
    void init(TaskHandler output, TrackIdSource idGenerator);

    void reset();

    void packetStarted(int flags, long pesTimeUs);

    void consume(ParsableBytes data);

    void flush();
}
