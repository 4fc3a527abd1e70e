// Stand-in for the mobile-ads SDK's mute-state listener interface.
package unnamed;

public interface MuteStateListener {
    void onMuteChanged(MuteEvent event);
}
