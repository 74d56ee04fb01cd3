/*
 * Photo share item on BaseShareContent that writes the extras bundle, a Bitmap, an image Uri, a
 * user-generated flag and a caption, and reads them back in the same order. The bundle goes first
 * because the base constructor reads it before anything else.
 */
package parcel;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class PhotoContent extends BaseShareContent {
    public static final Creator<PhotoContent> CREATOR = new Creator<PhotoContent>() {
        @Override
        public final PhotoContent createFromParcel(Parcel parcel) {
            return new PhotoContent(parcel);
        }

        @Override
        public final PhotoContent[] newArray(int size) {
            return new PhotoContent[size];
        }
    };

    public final String caption;
    public final Bitmap image;
    public final Uri imageUri;
    public final boolean userGenerated;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeBundle(this.extras);
        out.writeParcelable(this.image, 0);
        out.writeParcelable(this.imageUri, 0);
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        out.writeByte((byte) (this.userGenerated ? 1 : 0));
        out.writeString(this.caption);
    }

    public PhotoContent(Parcel in) {
        super(in);
        this.image = in.readParcelable(Bitmap.class.getClassLoader());
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
        this.userGenerated = in.readByte() != 0;
        this.caption = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
