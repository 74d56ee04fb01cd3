/*
 * Shows saved career search-history entries in a RecyclerView, one row per CareerHistoryModel with
 * its name as the title. Callers fill models, or assign dataSet, and then call refresh to redraw.
 * Each row's layout sends taps to this adapter's onClick, which hands them to the single
 * itemClickListener; that listener must be set before the first tap.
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
import com.nortetra.androidfor9a.database.history_search.CareerHistoryModel

class CareerHistoryAdapter(var context: Context):RecyclerView.Adapter<CareerHistoryAdapter.HistoryBaseHolder>(),View.OnClickListener{



    private var inflater:LayoutInflater = LayoutInflater.from(context)
    /**
     * Rows in display order: getItemCount and onBindViewHolder both read this list, so position i
     * shows models[i].
     */
    var models = ArrayList<CareerHistoryModel>()
    var itemClickListener: ItemClickListener? = null

    // The callers' name for the row list.
    var dataSet: ArrayList<CareerHistoryModel>
        get() = models
        set(value) { models = value }

    /**
     * Assigning dataSet or editing models does not redraw the list by itself, so call this
     * afterwards; it rebinds every visible row.
     */
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * The listener gets the tapped row layout, not a position. If itemClickListener is still null,
     * this throws NullPointerException.
     */
    override fun onClick(v: View) {
        itemClickListener!!.onItemClicked(v)
    }

    override fun onBindViewHolder(viewHolder: HistoryBaseHolder, position: Int) {
        // Matches the exact class, so only CareerHistoryViewHolder rows are bound;
        // onCreateViewHolder only ever makes that class.
        when(viewHolder::class.java){
            CareerHistoryViewHolder::class.java ->{
                var holder:CareerHistoryViewHolder = (viewHolder as CareerHistoryViewHolder)

                    var model:CareerHistoryModel = (models.get(position) as CareerHistoryModel)
                    holder.mtitle.text=model.name ;
                    // Set again on every bind because recycled rows reuse the same views.
                    holder.mlayout.setOnClickListener(this)

            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, position: Int): HistoryBaseHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.history_search_row, parent, false)
        return  CareerHistoryViewHolder(itemView)
    }

    class CareerHistoryViewHolder(view: View) : HistoryBaseHolder(view) {
        var mtitle:TextView = itemView.findViewById<View>(R.id.tv_title) as TextView;
        var mlayout:LinearLayout = itemView.findViewById<View>(R.id.mainLayout) as LinearLayout;


    }

    open class HistoryBaseHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

}
