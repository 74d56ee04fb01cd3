/*
 * Lists saved search-history entries by name in a RecyclerView. Each row is a
 * BlogHistoryViewHolder whose title shows the entry's name. A tap on the row layout goes through
 * this adapter's onClick to clickListener as the tapped view. Callers change dataSet and call
 * refresh to redraw every row.
 */
package app.comments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ItemClickListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.database.history_search.BlogHistoryModel

class BlogHistoryAdapter(context : Context) : RecyclerView.Adapter<BlogHistoryAdapter.HistoryBaseViewHolder> (),
    View.OnClickListener {
    var clickListener : ItemClickListener? = null
    /**
     * Redraws all rows at once, since nothing here reports which entries changed.
     */
    fun refresh() = notifyDataSetChanged()
    var itemClickListener: ItemClickListener?
        get() = clickListener
        set(value) { clickListener = value }
    var inflater = LayoutInflater.from(context)
    var context = context;
    var dataSet  = ArrayList<BlogHistoryModel>()
    override fun getItemCount(): Int {
      return dataSet.size
    }

    override fun onBindViewHolder(holder: HistoryBaseViewHolder, position: Int) {
        // onCreateViewHolder only makes BlogHistoryViewHolder, so this exact-class check passes
        // for every row.
        if( holder.javaClass == BlogHistoryViewHolder::class.java) {
            var holder = holder as BlogHistoryViewHolder;
            var model = dataSet[position]

            holder.titleText.text = model.name
            holder.mainLayout.setOnClickListener(this)
        }
    }

    override fun onClick(v : View) {
        // Passes only the tapped row layout; the listener gets no position or model.
        clickListener!!.onItemClicked(v)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryBaseViewHolder {

        var view = LayoutInflater.from(parent.context).inflate(R.layout.history_search_row, parent, false)

        return BlogHistoryViewHolder(view)
    }

    class BlogHistoryViewHolder(v: View) : HistoryBaseViewHolder(v) {
        var titleText = v.findViewById<View>(R.id.tv_title) as TextView
        var mainLayout = v.findViewById<View>(R.id.mainLayout) as LinearLayout
    }

    open class HistoryBaseViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
