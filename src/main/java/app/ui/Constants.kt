/*
 * Holds app-wide filter state, plus helpers that turn timestamps into relative or dated text and
 * build thumbnail URLs. The three filter lists live in @JvmField fields. The Kotlin properties
 * read and write those same fields, so a value set under any name is seen under all of them. Both
 * time helpers accept seconds or milliseconds.
 */
package app.ui

import android.content.Context
import android.text.format.DateFormat
import app.blog2.FilterOptions
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.FilterList
import com.nortetra.androidfor9a.models.SpecialityList
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Constants {

    /**
     * 60,000 ms as an Int, so a large product of these constants must be widened to Long before
     * multiplying.
     */
    @JvmField
    val MINUTE_MS = 60 * 1000
    @JvmField
    val HOUR_MS = 60 * 60 * 1000

    // The lists as fields under the names the Java preload task reads and writes; the Kotlin
    // callers use the property names below.
    @JvmField
    var lookupLists: FilterOptions = FilterOptions()
    @JvmField
    var categoryFilterModel: FilterList = FilterList()
    @JvmField
    var commonFilterModel: SpecialityList = SpecialityList()
    /**
     * Reads and writes lookupLists directly; filterOptions goes through this property, so both
     * names reach the same field.
     */
    var cache: FilterOptions
        get() = lookupLists
        set(value) { lookupLists = value }
    /** The cache under the name the splash screen uses. */
    var filterOptions: FilterOptions
        get() = cache
        set(value) { cache = value }
    var filters: FilterList
        get() = categoryFilterModel
        set(value) { categoryFilterModel = value }
    var specialities: SpecialityList
        get() = commonFilterModel
        set(value) { commonFilterModel = value }


    @JvmStatic
    fun formatTime(context: Context, time: Long): String? = timeAgo(context, time)

    @JvmStatic
    fun timeAgo(context: Context, time: Long): String? {
        var ts = time
        // For example, 1,600,000,000 becomes 1,600,000,000,000. A zero or negative value stays
        // non-positive and gets null below.
        if (ts < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            ts *= 1000
        }
        val now = System.currentTimeMillis()
        if (ts > now || ts <= 0) {
            return null
        }

        val diff = now - ts
        // Buckets by elapsed time with integer division. For example, 7.5 minutes gives "7" plus
        // the minutes text, and 100 minutes gives "1" plus the hours text. Anything at 48 hours or
        // more falls through to a yyyy-MM-dd date.
        return when {
            diff < MINUTE_MS -> context.getString(R.string.just_now)
            diff < 2 * MINUTE_MS -> context.getString(R.string.a_minute_ago)
            diff < 50 * MINUTE_MS -> "${diff / MINUTE_MS} ${context.getString(R.string.minutes)}"
            diff < 90 * MINUTE_MS -> context.getString(R.string.an_hour_ago)
            diff < 24 * HOUR_MS -> "${diff / HOUR_MS} ${context.getString(R.string.hours)}"
            diff < 48 * HOUR_MS -> context.getString(R.string.yesterday)
            else -> {
                val date = Date(ts)
                // The date is formatted with an Arabic locale in the device's default time zone.
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.forLanguageTag("ar"))
                format.timeZone = TimeZone.getDefault()
                format.format(date)
            }
        }
    }

    /** Same as buildThumbnailUrl, under the name most callers use. */
    @JvmStatic
    fun buildImageUrl(width: String?, height: String?, crop: String?, name: String, folder: String): String =
        buildThumbnailUrl(width, height, crop, name, folder)

    // The same URL builder under the names other callers use.
    @JvmStatic
    fun getImageUrl(width: String?, height: String?, crop: String?, name: String, folder: String): String =
        buildThumbnailUrl(width, height, crop, name, folder)
    @JvmStatic
    fun getImageUrlStatic(width: String?, height: String?, crop: String?, name: String, folder: String): String =
        buildThumbnailUrl(width, height, crop, name, folder)
    @JvmStatic
    fun imageUrl(width: String?, height: String?, crop: String?, name: String, folder: String): String =
        buildThumbnailUrl(width, height, crop, name, folder)

    @JvmStatic
    fun buildThumbnailUrl(width: String?, height: String?, crop: String?, name: String, folder: String): String {
        return "https://images.example/thumb/fit-${width}-${height}-${crop}-smart-cropped-webp/" +
                "${folder}/$name"
    }

    @JvmStatic
    fun availabilityText(activity: OpportunityActivityNew, availability: Long): String{
        // This threshold is compared with the raw argument, before any seconds-to-milliseconds
        // conversion.
        if(availability >= 1893487528){
            return activity.getString(R.string.availble)
        }else {
            var time = availability
            if (time < 1000000000000L) {
                // if timestamp given in seconds, convert to millis
                time *= 1000
            }
            val now = System.currentTimeMillis()
            // Any time already past, or not positive, is reported as expired.
            if (time < now || time <= 0) {
                return activity.getString(R.string.op_expired)
            }else {
                //available
                val dayMillis = 24 * HOUR_MS
                // This is the milliseconds left. For example, 5.5 days left falls into
                // days_remaining with 5, because the division truncates.
                val diff = time - now

                // dayMillis is 86,400,000 and fits in Int, but 28 days is 2,419,200,000, above
                // Int's maximum. So each product is widened to Long first.
                if (diff < 2 * dayMillis.toLong()) {
                    //one day only
                    return activity.getString(R.string.one_day)
                } else if (diff < 28 * dayMillis.toLong()) {
                    //remaining days
                    return activity.getString(R.string.days_remaining, diff/dayMillis.toLong())
                }else if(diff > 28 * dayMillis.toLong() ){
                    //date
                    return DateFormat.format("yyyy/MM/dd", Date(time)).toString()
                }else{
                    // A diff of exactly 28 days lands here and gets the same date format.
                    return DateFormat.format("yyyy/MM/dd", Date(time)).toString()
                }
            }
        }
    }
}
