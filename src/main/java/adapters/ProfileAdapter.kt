/*
 * Shows a list of ProfileData as rows built from acheivments_row, each with the item's title and
 * an underlined project-link label. onCreateViewHolder always builds a ProfileViewHolder, and
 * onBindViewHolder fills a holder only when its exact class is ProfileViewHolder. A tap on the row
 * goes to OpportunityClickListener with code 2, this adapter and the holder. A tap on the link
 * label goes to AlertActionClickListener with code 1, this adapter and the bound item. items is a
 * public mutable list, read by position at bind time.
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
import app.adapters.AlertActionClickListener
import app.opportunity.OpportunityClickListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.profile.models.ProfileData

class ProfileAdapter(@JvmField var context: Context) : RecyclerView.Adapter<ProfileAdapter.BaseViewHolder>() {
    private val inflater: LayoutInflater
    @JvmField
    var items = ArrayList<ProfileData>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.acheivments_row, parent, false)
        val holder = ProfileViewHolder(itemView)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The exact class is compared, not an is-check, so a subclass of ProfileViewHolder would
        // be left unbound.
        if(holder.javaClass == ProfileViewHolder::class.java)
        {
            val h = holder as ProfileViewHolder
            val data = items[position] as ProfileData
            h.mainLayout.setOnClickListener(OpportunityClickListener(2,this ,h))
            h.titleView.setText(data.title)

            val linkText = StringBuilder()
            // The label is wrapped in <u> tags so that Html.fromHtml returns it as underlined
            // styled text.
            linkText.append("<u>").append(context.getString(R.string.project_link)).append("</u>")
            h.linkView.setText(Html.fromHtml(linkText.toString()))
            // The listener gets the item bound now, so each row's link acts on its own
            // ProfileData.
            h.linkView.setOnClickListener(AlertActionClickListener(1 ,this, data))

        }
    }

    class ProfileViewHolder internal constructor(itemView: View) : BaseViewHolder(itemView) {
        internal var titleView: TextView
        internal var linkView: TextView
        internal var mainLayout:RelativeLayout

        init {
            titleView = itemView.findViewById(R.id.project_name)
            linkView = itemView.findViewById(R.id.project_view)
            mainLayout = itemView.findViewById(R.id.main_view)
        }
    }

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    init {
        inflater = LayoutInflater.from(context)
    }
}
