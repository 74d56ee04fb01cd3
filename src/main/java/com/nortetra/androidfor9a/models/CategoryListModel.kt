/*
 * Describes one list entry that Gson can fill from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same six fields
 * in the same order. CREATOR is the static entry Android uses to rebuild instances from that
 * stream. toString returns the title, so the object can be shown directly as text.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CategoryListModel : Parcelable {

    @SerializedName("title")
    var title = ""

    @SerializedName("image")
    var image = ""

    @SerializedName("code")
    var code = ""

    @SerializedName("url")
    var url = ""

    @SerializedName("id")
    var id = 0

    @SerializedName("count")
    var count = 0


    constructor()

    /**
     * Reads must follow writeToParcel exactly: id, title, count, image, code, url. Swapping two
     * reads of the same type would put values in the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        title = parcel.readString().toString()
        count = parcel.readInt()
        image = parcel.readString().toString()
        code = parcel.readString().toString()
        url = parcel.readString().toString()
    }


    /**
     * Sets every field except code, which keeps its empty default.
     */
    constructor(
        title: String,
        id: Int,
        image: String,
        count: Int,
        url: String
    ) : this() {
        this.title = title
        this.count = count
        this.id = id
        this.url = url
        this.image = image
    }


    override fun toString(): String {
        return title
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(count)
        parcel.writeString(image)
        parcel.writeString(code)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = CategoryListModelCreator()
    }

    class CategoryListModelCreator : Parcelable.Creator<CategoryListModel> {
        override fun createFromParcel(parcel: Parcel): CategoryListModel {
            return CategoryListModel(parcel)
        }

        override fun newArray(size: Int): Array<CategoryListModel?> {
            return arrayOfNulls(size)
        }
    }

}
