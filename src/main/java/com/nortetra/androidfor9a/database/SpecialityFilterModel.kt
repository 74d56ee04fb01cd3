/*
 * A speciality option with an id, a name and a model_type, which Gson parses from JSON and which
 * is sent between components as a Parcelable; toString returns the name for display.
 */
package com.nortetra.androidfor9a.database

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class SpecialityFilterModel(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    var model_type:String
):Parcelable {

    override fun toString(): String { return name }

    override fun describeContents(): Int { return 0 }

    /**
     * Writes id, name and model_type in that order, and the Parcel constructor reads them back in
     * the same sequence; changing the order on only one side would shift every field after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(model_type)
    }

    constructor(`in`: Parcel): this(0,""," ") {
        id = `in`.readInt()
        name = "${`in`.readString()}"
        model_type = "${`in`.readString()}"
    }

    class SpecialityFilterModelCreator: Parcelable.Creator<SpecialityFilterModel> {
        override fun createFromParcel(parcel: Parcel): SpecialityFilterModel { return SpecialityFilterModel(parcel) }
        override fun newArray(size: Int): Array<SpecialityFilterModel?> { return arrayOfNulls(size) }}
    companion object {@JvmField val CREATOR = SpecialityFilterModelCreator()}
}
