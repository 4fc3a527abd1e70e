// Stand-in for the mobile-ads SDK's request sequence counter: holds nothing.
package unnamed;

import java.math.BigInteger;

public class SequenceCounter {
    public BigInteger next;
    public String last;
}
