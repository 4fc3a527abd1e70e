// Stand-in for the mobile-ads SDK's result handler selected by a byte: handles nothing.
package unnamed;

public class ResultHandler {
    public ResultHandler(Object owner, byte kind) {
    }
}
