// Stand-in for the Google Mobile Ads SDK's Open Measurement configuration holder: the members the bundled code uses; does nothing.
package unnamed;

public class AdConfig {
    public JsonSerializer serializer;
    public NodeFactory nodeFactory;
}
