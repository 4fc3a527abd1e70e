// Stand-in for the mobile-ads SDK's video options parcel type.
package unnamed;

public class VideoSettings {
}
