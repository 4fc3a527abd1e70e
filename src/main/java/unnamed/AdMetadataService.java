/*
 * Binder interface that exposes an ad's fields: text fields (headline, body, advertiser, store,
 * price, call to action), star rating, images, icon, media and video control, wrapped views and
 * adapter response data, plus logEvent taking a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AdMetadataService extends IInterface {
    DynamicWrapper getMediaView();

    String getBody();

    void logEvent(Bundle bundle);

    List getImages();

    NativeAdImageInterface getIcon();

    String getCallToAction();

    VideoControl getVideoController();

    String getHeadline();

    double getStarRating();

    String getStore();

    String getPrice();

    AdapterResponse getAdapterResponseInfo();

    String getAdvertiser();

    MediaContentHandle getMediaContent();

    DynamicWrapper getWrappedCustomView();

    List getImageList();
}
