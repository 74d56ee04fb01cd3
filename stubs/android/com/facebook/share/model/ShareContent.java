// Stand-in for the Facebook SDK's share models (com.facebook.android:facebook-share; the Facebook SDK is a
// stand-in here). com.facebook.share.model.ShareContent: the Parcelable base of the share contents that
// parcel.LinkContent and parcel.OpenGraphContent copy. Only what they call: the Parcel constructor and
// writeToParcel. This stand-in carries no fields of its own, so it writes and reads nothing.
package com.facebook.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ShareContent<P, E> implements Parcelable {

    /**
     * Reads nothing from the parcel, while the SDK's ShareContent reads fields such as its content
     * URL and hashtag.
     */
    protected ShareContent(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
