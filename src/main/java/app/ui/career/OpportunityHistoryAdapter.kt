/*
 * Shows saved opportunity search-history entries, one history_search_row per HistoryModel with its
 * name as the title. getDataSet and setDataSet share the backing list by reference, and
 * setListener stores the click target. Taps on each row reach onClick and are passed on to that
 * listener.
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
import com.nortetra.androidfor9a.database.history_search.HistoryModel

class OpportunityHistoryAdapter(var context: Context):RecyclerView.Adapter<OpportunityHistoryAdapter.HistoryBaseHolder>(),View.OnClickListener{



    private var inflater:LayoutInflater = LayoutInflater.from(context)
    var models = ArrayList<HistoryModel>()
    var itemClickListener: ItemClickListener? = null

    // The callers' names for the row list and the row listener.
    fun getDataSet(): ArrayList<HistoryModel> = models

    /**
     * Stores the caller's list itself rather than a copy and does not notify the RecyclerView. The
     * caller must call notifyDataSetChanged afterwards for the new rows to appear.
     */
    fun setDataSet(newData: ArrayList<HistoryModel>) {
        models = newData
    }

    /**
     * Null is accepted here, but a row tap afterwards throws NullPointerException in onClick.
     */
    fun setListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onClick(v: View) {
        itemClickListener!!.onItemClicked(v)
    }

    override fun onBindViewHolder(viewHolder: HistoryBaseHolder, position: Int) {
        when(viewHolder::class.java){
            // Exact-class match; onCreateViewHolder always creates OpportunityHistoryViewHolder,
            // so every bind takes this branch.
            OpportunityHistoryViewHolder::class.java ->{
                var holder:OpportunityHistoryViewHolder = (viewHolder as OpportunityHistoryViewHolder)

                    var model:HistoryModel = (models.get(position) as HistoryModel)
                    holder.mtitle.text=model.name ;
                    // Reassigned on each bind because holders are recycled across positions.
                    holder.mlayout.setOnClickListener(this)

            }

        }
    }


    /**
     * The second parameter is ignored, since all rows share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): HistoryBaseHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.history_search_row, parent, false)
        return  OpportunityHistoryViewHolder(itemView)
    }

    class OpportunityHistoryViewHolder(view: View) : HistoryBaseHolder(view) {
        /**
         * Looked up once per holder, so binding does not search the view tree again.
         */
        var mtitle:TextView = itemView.findViewById<View>(R.id.tv_title) as TextView;
        var mlayout: LinearLayout = itemView.findViewById<View>(R.id.mainLayout) as LinearLayout;


    }

    open class HistoryBaseHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

}
