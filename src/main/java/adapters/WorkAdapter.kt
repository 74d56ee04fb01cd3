/*
 * Shows a list of ProfileData as work-history rows built from work_row: the title, the company
 * name, a country label, a from-to span and an HTML description. onCreateViewHolder always builds
 * a WorkViewHolder, and onBindViewHolder fills only that exact class. A tap on the row goes to
 * ProfileItemClickListener with this adapter and the holder. items is a public mutable list, read
 * by position during binding.
 */
package adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionActivity
import app.base.DbHelper
import app.base.AppAnalytics.ServiceHelper
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.profile.models.ProfileData

class WorkAdapter(@JvmField var context: Context) : RecyclerView.Adapter<WorkAdapter.BaseViewHolder>() {
    private val inflater: LayoutInflater
    @JvmField
    var items = ArrayList<ProfileData>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.work_row, parent, false)
        val holder = WorkViewHolder(itemView)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if(holder.javaClass == WorkViewHolder::class.java)
        {
            val h = holder as WorkViewHolder
            val data = items[position] as ProfileData
            var act=ActionActivity()
            h.positionView.setText(data.title)
            var city:String=""
            // When city is not empty it must parse as an Int, or toInt throws
            // NumberFormatException while the row is being bound.
            if(data.company.city.length>0)
            {
               // The city name is looked up by ServiceHelper from the country code and the numeric
               // city id.
               city=ServiceHelper.getCityName(context,data.company.country,data.company.city.toInt())
            }
            else
            {
                city=""
            }
            city+=if((data.company.city.length>0)) "/"+city else DbHelper.lookupByCode(data.company.country)
            h.countryView.setText(city)
            h.layout.setOnClickListener(ProfileItemClickListener(this ,h))
            // This call runs after the one above, so the country view ends up showing the
            // country-code lookup from DbHelper.
            h.countryView.setText(DbHelper.lookupByCode(data.company.country))
            h.companyView.setText(data.company.name)
            // "-1" marks a position that is still ongoing
            var  to=data.to;
            // The "-1" marker is swapped for a fixed label, so a span from "2018" with to "-1"
            // shows as "(2018-" plus that label plus ")".
            if(to=="-1")to="حتى الان"
            // Builds "(from-to)", so from "2015" and to "2019" give "(2015-2019)".
            h.durationView.setText("("+data.from+"-"+to+")")
            // The description is parsed as HTML, so any markup in it is rendered as styled text
            // rather than shown raw.
            h.descriptionView.setText(Html.fromHtml(data.description))

        }
    }

    class WorkViewHolder internal constructor(itemView: View) : BaseViewHolder(itemView) {
        internal  var positionView:TextView
        internal var companyView : TextView
        internal var countryView : TextView
        internal var durationView: TextView
        internal var descriptionView:TextView
        @JvmField
        var layout: RelativeLayout
        
        init {
             positionView =itemView.findViewById<View>(R.id.position) as TextView
             companyView = itemView.findViewById<View>(R.id.company) as TextView
             countryView = itemView.findViewById<View>(R.id.country) as TextView
             durationView = itemView.findViewById<View>(R.id.duration) as TextView
             descriptionView = itemView.findViewById<View>(R.id.description) as TextView
             layout = itemView.findViewById(R.id.workLayout)
        }
    }

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    init {
        inflater = LayoutInflater.from(context)
    }
}
