/*
 * Open Graph share content on ShareContent that writes, after the base part, an OpenGraphObject
 * and then a content URL. Reading does not keep the parceled object: it copies its extras into a
 * fresh OpenGraphBuilder and builds a new OpenGraphObject from that.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.model.ShareContent;

public final class OpenGraphContent extends ShareContent<OpenGraphContent, Object> {
    public static final Creator<OpenGraphContent> CREATOR = new Creator<OpenGraphContent>() {
        @Override
        public final OpenGraphContent createFromParcel(Parcel parcel) {
            return new OpenGraphContent(parcel);
        }

        @Override
        public final OpenGraphContent[] newArray(int size) {
            return new OpenGraphContent[size];
        }
    };
    public final String contentUrl;
    public final OpenGraphObject openGraphObject;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(this.openGraphObject, 0);
        out.writeString(this.contentUrl);
    }

    public OpenGraphContent(Parcel in) {
        super(in);

        OpenGraphObject.OpenGraphBuilder ogContentBuilder = new OpenGraphObject.OpenGraphBuilder();
        OpenGraphObject openGraphObject = in.readParcelable(OpenGraphObject.class.getClassLoader());
        // A null object in the parcel still produces an OpenGraphObject, with an empty extras
        // bundle.
        if (openGraphObject != null) {
            ogContentBuilder.extras.putAll((Bundle) openGraphObject.extras.clone());

            // og:type already came with the cloned extras, so re-putting it keeps the same value;
            // if the key was absent, it is now added with a null value.
            String type = openGraphObject.extras.getString("og:type");
            ogContentBuilder.extras.putString("og:type", type);
        }
        this.openGraphObject = new OpenGraphObject(ogContentBuilder);
        this.contentUrl = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
