/*
 * A mutable box for one cached object; setting resource to null releases it.
 */
package unnamed;

/**
 * Holds a cached resource (listed in zenbetro.cachedHolders) that ClockHelper.clearCaches drops.
 */
public final class ReleasableHolder {
    public Object resource;
}
