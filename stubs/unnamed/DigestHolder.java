// Stand-in for the Google Mobile Ads SDK's MD5 digest holder: the members the bundled code uses; does nothing.
package unnamed;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

public class DigestHolder {
    public static MessageDigest digest;
    public static final CountDownLatch latch = new CountDownLatch(0);
}
