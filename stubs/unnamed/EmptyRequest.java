// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement empty request: the members the bundled code uses; does nothing.
package unnamed;

public class EmptyRequest extends SessionTask {
    public EmptyRequest(AdFactory factory) {
    }
}
