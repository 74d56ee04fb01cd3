/*
 * Lists saved jobs search-history entries, binding each JobsHistoryModel's name into a
 * history_search_row. The list lives in models and is also reachable as dataSet. After changing
 * it, call refresh to redraw. Taps on any row go through this adapter's onClick to
 * itemClickListener.
 */
package app.ui.career

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ItemClickListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.database.history_search.JobsHistoryModel

class JobsHistoryAdapter(var context: Context):RecyclerView.Adapter<JobsHistoryAdapter.JobsBaseHolder>(),View.OnClickListener{



    private var inflater:LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts empty, so the list shows no rows until a caller assigns or fills it.
     */
    var models = ArrayList<JobsHistoryModel>()
    var itemClickListener: ItemClickListener? = null

    // The callers' name for the row list.
    var dataSet: ArrayList<JobsHistoryModel>
        get() = models
        set(value) { models = value }

    /**
     * Rebinds every visible row; replacing dataSet does not notify the RecyclerView on its own.
     */
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * Every row shares this one handler, and the caller gets only the tapped layout view, so it
     * must work out the row itself. Throws NullPointerException when no listener was assigned.
     */
    override fun onClick(v: View) {
        itemClickListener!!.onItemClicked(v)
    }

    override fun onBindViewHolder(viewHolder: JobsBaseHolder, position: Int) {
        when(viewHolder::class.java){
            JobsHistoryViewHolder::class.java ->{
                var holder:JobsHistoryViewHolder = (viewHolder as JobsHistoryViewHolder)

                    var model:JobsHistoryModel = (models.get(position) as JobsHistoryModel)
                    // The RecyclerView supplies position, and it is always below getItemCount,
                    // which is models.size.
                    holder.mtitle.text=model.name ;
                    holder.mlayout.setOnClickListener(this)

            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, position: Int): JobsBaseHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; every view type gets
        // the same layout.
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.history_search_row, parent, false)
        return  JobsHistoryViewHolder(itemView)
    }

    class JobsHistoryViewHolder(view: View) : JobsBaseHolder(view) {
        var mtitle:TextView = itemView.findViewById<View>(R.id.tv_title) as TextView;
        var mlayout: LinearLayout = itemView.findViewById<View>(R.id.mainLayout) as LinearLayout;


    }

    open class JobsBaseHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

}
