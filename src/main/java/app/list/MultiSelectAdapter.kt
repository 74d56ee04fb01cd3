/*
 * Shows MultiSelectItem rows as check boxes and keeps the chosen ids and labels in shared lists
 * that callers read and fill. setItems, updateItems and addItems change the data and then rebind
 * every row. Binding ticks a row whose id is already in selectedIds and attaches a check listener
 * whose kind depends on filter.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.blog2.MultiSelectItem
import com.nortetra.androidfor9a.R

class MultiSelectAdapter(var context: Context) : RecyclerView.Adapter<MultiSelectAdapter.MultiSelectViewHolder>() {

    @JvmField var items = ArrayList<MultiSelectItem>()
    @JvmField
    var selectedIds = ArrayList<Int>()

    private val inflater = LayoutInflater.from(context)
    @JvmField
    var labels = ArrayList<String>()
    var filter = ""

    // Other names the callers use for the same selection lists.
    @JvmField val selectedId = selectedIds
    /**
     * Each alias is bound once at construction to the list held then, so it sees later adds and
     * removes but not a reassignment of selectedIds or labels.
     */
    @JvmField val marketIds = selectedIds
    @JvmField val selected = selectedIds
    @JvmField val selectedName = labels
    @JvmField val selectedNames = labels
    @JvmField val marketNames = labels
    /**
     * Unlike the aliases, dataSet reads items on each access, so it follows setItems.
     */
    val dataSet get() = items
    var hint = ""
    var selectedKey = ""

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectViewHolder {

        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.multi_select_row, parent, false)
        return MultiSelectViewHolder(inflater)
    }

    /**
     * Using the position as the view type gives each row its own type, so a holder is reused only
     * for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MultiSelectViewHolder, pos: Int) {
        val item = items[pos]
        if(!selectedIds.isEmpty()) {
            if(selectedIds.contains(item.id)) {
                holder.checkBox.isChecked = true
            }
        }
        // A non-empty filter picks FilteredCheckListener, otherwise CheckListener; both branches
        // show the box with the item title.
        if(filter.length > 0) {
            holder.        checkBox.visibility = View.VISIBLE
            holder.        checkBox.text = item.title
            holder.checkBox.setOnCheckedChangeListener(FilteredCheckListener(this, item, holder))
        }
        else {
            holder.checkBox.visibility = View.VISIBLE
            holder.checkBox.text = item.title
            holder.checkBox.setOnCheckedChangeListener(CheckListener(this, item, holder))
        }
    }

    fun setItems(newData: ArrayList<MultiSelectItem>) {

            // Keeps the caller's list object itself, so changes the caller later makes to it show
            // up here.
            this.items = newData

        this.notifyDataSetChanged()
    }

    fun updateItems(newData: ArrayList<MultiSelectItem>) = setItems(newData)

    fun addItems(newData: List<MultiSelectItem>) {
        items.addAll(newData)
        notifyDataSetChanged()
    }

    fun refresh() = notifyDataSetChanged()

    class MultiSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        val layout : RelativeLayout = itemView.findViewById(R.id.mainLayout)
        val checkBox : CheckBox = itemView.findViewById(R.id.mChkSelected)
    }

}
