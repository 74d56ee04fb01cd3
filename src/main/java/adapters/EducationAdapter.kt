/*
 * Binds education entries into rows showing university name, location, date range and grade. The
 * location text is either a city lookup joined with locationFilter or a lookup of the country
 * code. An end value of "-1" is replaced with the until-now string. Row taps are handed to
 * SearchResultClickListener with code 2.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionActivity
import app.base.AppAnalytics
import app.base.DbHelper
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.profile.models.ProfileData
import app.screens.SearchResultClickListener
import text.StringBuilders

class EducationAdapter(@JvmField var context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater:LayoutInflater = LayoutInflater.from(context)

    @JvmField
    var dataSet = ArrayList<ProfileData>()

    /**
     * When non-empty, switches the location line from the country lookup to the "city/filter"
     * form.
     */
    var locationFilter = ""

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.javaClass == EducationViewHolder::class.java) {
            holder as EducationViewHolder

            val item = dataSet[position]

            // The city name is resolved only when the university has a city value, and that value
            // must parse as an Int; an empty city leaves the name as "".
            var cityName = ActionActivity().run {
                var city = ""
                if (item.university.city.length > 0)
                    city = AppAnalytics.ServiceHelper.getCityName(
                        context,
                        item.university.country,
                        item.university.city.toInt()
                    )
                city
            }

            // For example, city "A" with locationFilter "B" shows "A/B", and an empty city shows
            // "/B". With no filter, the country code alone decides the text.
            val countryName = if(locationFilter.isNotEmpty()) (cityName + "/" + locationFilter) else DbHelper.lookupByCode(item.university.country)

            holder.locationView.setText(countryName)
            holder.universityView.setText(item.university.name)

            // An end of "-1" marks an entry still in progress, so a start of "2015" gives "(2015-"
            // followed by the until-now string and ")".
            val toValue = if (item.to == "-1") context.getString(R.string.until_now) else item.to

            holder.durationView.setText("("+item.from + "-" + toValue+")")
            holder.degreeView.setText(item.grade)

            holder.mainLayout.setOnClickListener(SearchResultClickListener(2, this, holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val DEFAULT_VIEW = StringBuilders.inflate(parent, "parent", R.layout.education_row, parent, false)
        return EducationViewHolder(DEFAULT_VIEW)
    }

    open class BareViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class EducationViewHolder(view: View) : BareViewHolder(view) {
        var mainLayout = view.findViewById<View>(R.id.main_view) as RelativeLayout
        var universityView = view.findViewById<View>(R.id.university) as TextView
        var locationView = view.findViewById<View>(R.id.country) as TextView
        var durationView = view.findViewById<View>(R.id.duration) as TextView
        var degreeView = view.findViewById<View>(R.id.uniDegree) as TextView
        val majorTitle = view.findViewById<View>(R.id.majorTitle) as TextView
        val major = view.findViewById<View>(R.id.major) as TextView
    }
}
