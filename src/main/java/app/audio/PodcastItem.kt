/*
 * Holds one podcast's strings and makes them Parcelable so they can pass between components. Every
 * field defaults to empty, and the secondary constructor fills all seven. The read-only aliases
 * only return existing fields. writeToParcel and the Creator must keep the same field order,
 * because parcel values are read back by position.
 */
package app.audio

import android.os.Parcel
import android.os.Parcelable

class PodcastItem() : Parcelable {
    var id = ""
    var shareUrl = ""
    var title = ""
    var image = ""
    var audioFile = ""
    var shortDescription = ""
    var audioDuration = ""
    // The same fields under the names the podcast list reads (no fields of their own).
    val name: String get() = title
    val duration: String get() = audioDuration
    val shortDesc: String get() = shortDescription
    val coverUrl: String get() = image

    /**
     * The argument order differs from the parcel order: audioFile is second here but fifth when
     * written.
     */
    constructor(
            id: String, audioFile: String,
            shareUrl: String,
            title: String,
            image: String,
            shortDescription: String,
            duration: String,
    ) : this() {
        this.id = id
        this.shareUrl = shareUrl
        this.audioFile = audioFile
        this.title = title
        this.image = image
        this.shortDescription = shortDescription
        this.audioDuration = duration
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(shareUrl)
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(audioFile)
        dest.writeString(shortDescription)
        dest.writeString(audioDuration)
    }

    /**
     * The title alone is the text used wherever an item is turned into a string.
     */
    override fun toString(): String {
        return title
    }

    class Creator : Parcelable.Creator<PodcastItem> {
        override fun createFromParcel(source: Parcel): PodcastItem {
            val podcastItem = PodcastItem()
            // readString() may return null, and toString() on null gives the text "null" rather
            // than an empty field.
            podcastItem.id = source.readString().toString()
            podcastItem.shareUrl = source.readString().toString()
            podcastItem.title = source.readString().toString()
            podcastItem.image = source.readString().toString()
            podcastItem.audioFile = source.readString().toString()
            podcastItem.shortDescription = source.readString().toString()
            podcastItem.audioDuration = source.readString().toString()
            return podcastItem
        }

        override fun newArray(size: Int): Array<PodcastItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * CREATOR is the static field Android looks up to rebuild parcels of this class.
     */
    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
