/*
 * Parcelable that carries one string as its only parcel field. It is built either from a parcel
 * through CREATOR or from a Builder, whose text field is copied at construction.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextPayload implements Parcelable {
    public static final Creator<TextPayload> CREATOR = new Creator<TextPayload>() {
        @Override
        public final TextPayload createFromParcel(Parcel in) {
            return new TextPayload(in);
        }

        @Override
        public final TextPayload[] newArray(int size) {
            return new TextPayload[size];
        }
    };
    public final String text;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.text);
    }

    public TextPayload(Parcel in) {
        this.text = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final class Builder {
        /**
         * Null text is allowed and travels through the parcel as null.
         */
        public String text;
    }

    public TextPayload(Builder builder) {
        this.text = builder.text;
    }
}
