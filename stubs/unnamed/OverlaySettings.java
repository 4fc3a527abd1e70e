// Stand-in for the mobile-ads SDK's overlay settings: holds nothing.
package unnamed;

public class OverlaySettings {
    public OverlaySettings(boolean allowed, boolean visible, boolean muted, float volume, boolean immersive, int option, boolean fullscreen) {
    }
}
