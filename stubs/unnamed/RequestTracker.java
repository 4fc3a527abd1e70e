// Stand-in for the mobile-ads SDK's request tracker: holds nothing.
package unnamed;

public class RequestTracker {
    public SequenceCounter counter;
}
