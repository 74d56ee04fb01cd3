/*
 * A selectable option with an id, title and image that Gson reads from JSON and that can pass
 * through a Parcel. The constructor and writeToParcel must read and write in the same order: id,
 * title, image, then one byte for the checked state.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.nortetra.androidfor9a.controllers.BooleanTypeAdapter

@Keep
class WizardModel : Parcelable {
    @field:SerializedName("id")
    internal var id: String = ""
    @field:SerializedName("name")
    internal var title: String = ""
    @field:SerializedName("image")
    internal var image: String = ""

    /**
     * BooleanTypeAdapter converts the JSON value of is_selected into this Boolean.
     */
    @field:JsonAdapter(BooleanTypeAdapter::class)
    @field:SerializedName("is_selected")
    var checked: Boolean = false

    /**
     * Code that renders the object through toString shows only its title.
     */
    override fun toString(): String {
        return title
    }

    constructor(`in`: Parcel) {
        // A null string read back becomes the text "null" through toString on a nullable value, so
        // a null id is restored as "null".
        id = `in`.readString().toString()
        title = `in`.readString().toString()
        image = `in`.readString().toString()
        // 0 stands for null, 1 for true, any other value for false
        val readByte = `in`.readByte()
        checked = (if (readByte.toInt() == 0) null else readByte.toInt() == 1) as Boolean
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(image)
        // True is written as 1 and false as 2. The reader maps 1 to true and any other non-zero
        // byte to false.
        dest.writeByte((if (checked) 1 else 2).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel and Bundle code rebuild instances from this CREATOR by calling createFromParcel.
     */
    companion object CREATOR : Parcelable.Creator<WizardModel> {
        override fun createFromParcel(parcel: Parcel): WizardModel {
            return WizardModel(parcel)
        }

        override fun newArray(size: Int): Array<WizardModel?> {
            return arrayOfNulls(size)
        }
    }
}
