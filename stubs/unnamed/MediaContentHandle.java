// Stand-in for the mobile-ads SDK's media-content binder type.
package unnamed;

public class MediaContentHandle {
}
