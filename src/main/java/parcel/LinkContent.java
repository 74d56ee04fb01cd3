/*
 * Link share content on ShareContent. After the base class writes its part, it writes title,
 * description, image Uri and url in that order, and the parcel constructor reads them back in the
 * same order. A change to one side must be matched on the other, or the fields shift and get wrong
 * values.
 */
package parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.model.ShareContent;

public final class LinkContent extends ShareContent<LinkContent, Object> {
    public static final Creator<LinkContent> CREATOR = new Creator<LinkContent>() {
        @Override
        public final LinkContent createFromParcel(Parcel parcel) {
            return new LinkContent(parcel);
        }

        @Override
        public final LinkContent[] newArray(int size) {
            return new LinkContent[size];
        }
    };

    @Deprecated
    public final String description;

    @Deprecated
    public final Uri imageUri;

    @Deprecated
    public final String title;
    public final String url;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.title);
        out.writeString(this.description);
        // A null imageUri is written as a null parcelable and read back as null.
        out.writeParcelable(this.imageUri, 0);
        out.writeString(this.url);
    }

    public LinkContent(Parcel in) {
        super(in);
        this.title = in.readString();
        this.description = in.readString();
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
        this.url = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
