/*
 * An id and title option with an extra name and key, which Gson reads from JSON and which is
 * passed as a Parcelable along with its checked state.
 */
package com.nortetra.androidfor9a.database

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class IdTitleModel(
    @SerializedName("id") var id: Int,
    @SerializedName("title") var title: String,
    @SerializedName("name") var name: String,
    @SerializedName("key") var key: String,
    var model_type : String
):Parcelable {

    /**
     * Falls back to name when title is empty, so an object with title "" and name "Basic" displays
     * "Basic".
     */
    override fun toString(): String { return if (title.isNotEmpty()) title else name }

    var isChecked:Boolean = false

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(name)
        dest.writeString(key)
        dest.writeString(model_type)
        // The integer literals 1 and 0 are typed as Byte here because writeByte expects a Byte.
        dest.writeByte(if(isChecked) 1 else 0)
    }

    /**
     * Reads id, title, name, key, model_type and the checked byte in write order; a nonzero byte
     * means checked.
     */
    constructor(`in`: Parcel):this(0,""," ",
        " ",""){
        id = `in`.readInt()
        title = "${`in`.readString()}"
        name = "${`in`.readString()}"
        key = "${`in`.readString()}"
        model_type = "${`in`.readString()}"
        isChecked = `in`.readByte().toInt() != 0
    }

    class IdTitleModelCreator: Parcelable.Creator<IdTitleModel> {
        override fun createFromParcel(parcel: Parcel): IdTitleModel { return IdTitleModel(parcel) }
        override fun newArray(size: Int): Array<IdTitleModel?> { return arrayOfNulls(size) }}
    companion object {@JvmField val CREATOR = IdTitleModelCreator()}
}
