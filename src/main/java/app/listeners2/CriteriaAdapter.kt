/*
 * Binds each NamedItem to a criteria_row. The title goes to the label view and the item's icon
 * field to the values text. Its code field, when not empty, is loaded as the image through the
 * activity-scoped cached loader.
 */
package app.listeners2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.blog2.NamedItem
import com.nortetra.androidfor9a.R

/**
 * The applicant criteria of an opportunity: each row shows the criterion's icon, its label and its
 * joined values. The updater builds each NamedItem as (icon url, label, values).
 */
class CriteriaAdapter(@JvmField val activity: Activity) : RecyclerView.Adapter<CriteriaAdapter.CriteriaViewHolder>() {

    /**
     * The caller replaces or fills this list. No notify call is made here, so the caller must
     * redraw after changing it.
     */
    @JvmField var items = ArrayList<NamedItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CriteriaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.criteria_row, parent, false)
        return CriteriaViewHolder(view)
    }

    override fun onBindViewHolder(holder: CriteriaViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.values.text = item.icon
        // An empty code skips the load, so no image request is made for a criterion without an
        // icon.
        if (item.code.isNotEmpty()) {
            BaseActivity.ViewHelpers.loadImageCached(activity, item.code, holder.icon)
        }
    }

    class CriteriaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.criteria_icon)
        val title: TextView = view.findViewById(R.id.criteria_title)
        val values: TextView = view.findViewById(R.id.criteria_values)
    }
}
