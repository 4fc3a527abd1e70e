// Stand-in for the mobile-ads SDK's ad-overlay info parcel: the constructors and CREATOR the bundled fragments use; carries nothing.
package com.google.android.gms.ads.internal.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AdWebView;
import unnamed.ExtraHandler;
import unnamed.LauncherIntentInfo;
import unnamed.OverlayClickHandler;
import unnamed.OverlayListener;
import unnamed.OverlaySettings;
import unnamed.ShowListener;
import unnamed.VersionInfo;

public class AdOverlayInfoParcel implements Parcelable {
    /**
     * CREATOR is null in this stub, so a parcel cannot be read back into this class; a Parcelable
     * in the SDK has a creator that rebuilds the object from its fields.
     */
    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR = null;

    public AdOverlayInfoParcel(OverlayClickHandler clickHandler, OverlayListener listener, int orientation, AdWebView webView, String label, OverlaySettings settings, String name, String id, String adUnitId, ShowListener showListener, ExtraHandler extraHandler, String requestId) {
    }

    public AdOverlayInfoParcel(LauncherIntentInfo launcherInfo, OverlayClickHandler clickHandler, OverlayListener listener, Object closeHandler, VersionInfo versionInfo, AdWebView webView, ExtraHandler extraHandler, String tag) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
