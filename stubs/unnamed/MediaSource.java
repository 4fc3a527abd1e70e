// Stand-in for the mobile-ads SDK's media source type.
package unnamed;

public class MediaSource {
}
