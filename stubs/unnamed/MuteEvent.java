// Stand-in for the mobile-ads SDK's mute event: holds nothing.
package unnamed;

public class MuteEvent {
    public boolean muted;
}
