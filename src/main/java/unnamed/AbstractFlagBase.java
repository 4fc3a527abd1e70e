/*
 * Abstract request that also acts as a RequestListener; passes null upward and fixes DEFAULT_FLAG
 * at 0.
 */
package unnamed;

public abstract class AbstractFlagBase extends AbstractRequest implements RequestListener {
    public static final int DEFAULT_FLAG;


    static {
        DEFAULT_FLAG =  0;
    }

    protected AbstractFlagBase() {
        super(null);
    }
}
