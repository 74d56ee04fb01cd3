/*
 * Abstract Parcelable base whose constructor reads an extras Bundle first from the parcel, so
 * subclasses must write that bundle first.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseShareContent implements Parcelable {
    public final Bundle extras;

    public BaseShareContent(Parcel parcel) {
        this.extras = parcel.readBundle();
    }
}
