// Stand-in for the mobile-ads SDK's request queue: holds nothing.
package unnamed;

public class RequestQueue {
    public Object pending;
    public int state;
    public Object preloaded;
}
