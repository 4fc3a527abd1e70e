// Stand-in for a type shared by the Google Mobile Ads SDK and Tink: the members the bundled code uses; does nothing.
package unnamed;

public class AdDependency {
    public Object media;

    public AdDependency(MediaSource media, ResponsePayload payload, byte kind, boolean flag) {
    }
}
