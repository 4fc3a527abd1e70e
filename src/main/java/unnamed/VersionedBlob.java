/*
 * Holds a version number, an enabled flag and a byte array, keeping the array reference exactly as
 * passed.
 */
package unnamed;

public final class VersionedBlob {
    public final int version;
    public final byte[] data;
    public final boolean enabled;

    public VersionedBlob(int version, boolean enabled, byte[] data) {
        this.version = version;
        this.data = data;
        this.enabled = enabled;
    }
}
