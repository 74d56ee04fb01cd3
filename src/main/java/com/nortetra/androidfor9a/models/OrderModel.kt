/*
 * Holds an id, key, title and name, read from JSON by Gson and passed between Android components
 * as a Parcelable. writeToParcel and the parcel constructor both use the order id, key, title,
 * name, so changing one means changing the other.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class OrderModel() : Parcelable {
    @SerializedName("key")
    var key: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("id")
    var id: Int = 0


    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // A null string in the parcel becomes the text "null" through toString().
        key = parcel.readString().toString()
        title = parcel.readString().toString()
        name = parcel.readString().toString()
    }

    /**
     * Parameters run id, title, key, which differs from the parcel order.
     */
    constructor(id: Int, title: String, key: String) : this() {
        this.id = id
        this.title = title
        this.key = key
    }

    /**
     * Sets only id and name, so toString() on OrderModel(3, "Math") returns an empty string.
     */
    constructor(id: Int, name: String) : this() {
        this.id = id
        this.name = name
    }

    override fun toString(): String {
        return title
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderModel> {
        override fun createFromParcel(parcel: Parcel): OrderModel {
            return OrderModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderModel?> {
            return arrayOfNulls(size)
        }
    }
}
