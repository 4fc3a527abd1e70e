/*
 * A mutable box for one cached object; setting resource to null releases it.
 */
package unnamed;

/**
 * Holds a cached resource (listed in zenbetro.cachedEntries) that ClockHelper.clearCaches drops.
 */
public final class ReleasableEntry {
    public Object resource;
}
