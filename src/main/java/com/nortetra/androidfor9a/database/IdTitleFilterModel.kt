/*
 * A titled filter option with a count, an image and a url, which Gson builds from JSON and which
 * can be passed as a Parcelable. isChecked is not a constructor parameter, so every new instance
 * starts unchecked. It is still written to the Parcel, so a selection survives being passed to
 * another component.
 */
package com.nortetra.androidfor9a.database

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class IdTitleFilterModel(
    @SerializedName(value = "id") var id: Int,
    @SerializedName(value = "count") var count: Int,
    @SerializedName(value = "title") var title: String,
    @SerializedName(value = "image") var image: String,
    @SerializedName(value = "url") var url: String,
    var model_type: String
):Parcelable {

    override fun toString(): String {return title}

    var isChecked: Boolean = false

    override fun describeContents(): Int { return 0 }

    /**
     * The two ints come first, then title, model_type, image and url, and isChecked goes last as a
     * single byte: 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(count)
        dest.writeString(title)
        dest.writeString(model_type)
        dest.writeString(image)
        dest.writeString(url)
        dest.writeByte((if (isChecked) 1 else 0).toByte())
    }

    /**
     * Reads the fields back in write order; any nonzero byte counts as checked, so 1 gives true
     * and 0 gives false.
     */
    constructor(`in`: Parcel):this(0,0,""," "," ",""){
        id = `in`.readInt()
        count = `in`.readInt()
        title = "${`in`.readString()}"
        model_type = "${`in`.readString()}"
        image = "${`in`.readString()}"
        url = "${`in`.readString()}"
        isChecked = `in`.readByte().toInt() != 0
    }

    class IdTitleFilterModelCreator: Parcelable.Creator<IdTitleFilterModel> {
        override fun createFromParcel(parcel: Parcel): IdTitleFilterModel { return IdTitleFilterModel(parcel) }
        override fun newArray(size: Int): Array<IdTitleFilterModel?> { return arrayOfNulls(size) }}
    companion object {@JvmField val CREATOR = IdTitleFilterModelCreator()}
}
