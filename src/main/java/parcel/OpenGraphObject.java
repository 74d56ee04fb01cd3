/*
 * Concrete BaseShareModel whose state is only the inherited extras bundle. CREATOR and the parcel
 * constructor read it back, and the builder constructor copies an OpenGraphBuilder's bundle;
 * OpenGraphBuilder adds nothing to the base Builder.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class OpenGraphObject extends BaseShareModel<OpenGraphObject, OpenGraphObject.OpenGraphBuilder> {
    public static final Parcelable.Creator<OpenGraphObject> CREATOR = new Creator<OpenGraphObject>() {
        public OpenGraphObject createFromParcel(Parcel source) {
            return new OpenGraphObject(source);
        }

        public OpenGraphObject[] newArray(int size) {
            return new OpenGraphObject[size];
        }
    };

    public OpenGraphObject(Parcel in) {
        super(in);
    }

    public OpenGraphObject(OpenGraphBuilder builder) {
        super(builder);
    }

    public static final class OpenGraphBuilder extends BaseShareModel.Builder<OpenGraphObject, OpenGraphBuilder> {

    }
}
