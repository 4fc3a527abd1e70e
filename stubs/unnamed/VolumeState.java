// Stand-in for the mobile-ads SDK's app volume/mute state: reports nothing.
package unnamed;

public class VolumeState {
    public boolean muted;
    public float volume;

    public boolean check(boolean defaultValue) {
        return false;
    }
}
