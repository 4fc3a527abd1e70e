// Stand-in for the Google Mobile Ads SDK's renamed message sender: the members the bundled code uses; sends nothing.
package unnamed;

public class MessageTarget {
    public MessageTarget c(int what, Object value) {
        return null;
    }

    public void a() {
    }
}
