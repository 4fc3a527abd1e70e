// Stand-in for the mobile-ads SDK's video-controller binder type.
package unnamed;

public class VideoControl {
}
