/*
 * Abstract Parcelable base holding an extras Bundle. It is built either from a Builder, whose
 * bundle is cloned so later puts on the builder do not reach the model, or from a parcel read with
 * the Builder class's class loader. writeToParcel writes only that bundle.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseShareModel<P extends BaseShareModel, E extends BaseShareModel.Builder> implements Parcelable {
    public final Bundle extras;

    public BaseShareModel(Builder<P, E> builder) {
        this.extras = (Bundle) builder.extras.clone();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeBundle(this.extras);
    }

    public BaseShareModel(Parcel in) {
        this.extras = in.readBundle(Builder.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public abstract static class Builder<P extends BaseShareModel, E extends Builder> {
        public Bundle extras = new Bundle();
    }
}
