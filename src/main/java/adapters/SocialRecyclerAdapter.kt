/*
 * Shows a list of SocialModel as rows built from social_item, each with the profile text and the
 * website text. A tap anywhere on the row hands this adapter, the item and its position to
 * SocialRemoveListener. items is public and mutable, and rows read it by position when they are
 * bound.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.profile.models.SocialModel

class SocialRecyclerAdapter(@JvmField var context: Context) : RecyclerView.Adapter<SocialRecyclerAdapter.BaseViewHolder>() {
    private val inflater: LayoutInflater
    @JvmField
    var items = ArrayList<SocialModel>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.social_item, parent, false)
        val holder = SocialViewHolder(itemView)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Only a holder whose exact class is SocialViewHolder is filled, which is always the case
        // because onCreateViewHolder builds nothing else.
        if(holder.javaClass == SocialViewHolder::class.java)
        {
            val h = holder as SocialViewHolder
            val data = items[position] as SocialModel
            h.profileView.setText(data.profile)
            h.websiteView.setText(data.website)
            // The position is captured at bind time and stays as it was until the row is bound
            // again, even if items changes.
            h.mainLayout.setOnClickListener(SocialRemoveListener(this ,data,position))
        }
    }

    class SocialViewHolder internal constructor(itemView: View) : BaseViewHolder(itemView) {
        internal var profileView: TextView
        internal var websiteView: TextView
        internal var mainLayout: RelativeLayout

        init {
            // The casts throw ClassCastException if the layout's views are not of these types.
            profileView = itemView.findViewById<View>(R.id.profile) as TextView
            websiteView = itemView.findViewById<View>(R.id.website) as TextView
            mainLayout = itemView.findViewById<View>(R.id.mainLayout) as RelativeLayout
        }
    }

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    init {
        inflater = LayoutInflater.from(context)
    }
}
