/*
 * Binds saved organization search-history entries to rows, showing each OrganizationHistoryModel's
 * name. Data comes in through setDataSet or models, and the click target through setListener. The
 * RecyclerView then calls getItemCount, onCreateViewHolder and onBindViewHolder in turn. Each
 * row's layout hands taps to onClick, which passes them to the listener.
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
import com.nortetra.androidfor9a.database.history_search.OrganizationHistoryModel

class OrganizationHistoryAdapter(var context: Context):RecyclerView.Adapter<OrganizationHistoryAdapter.OrganizationBaseHolder>(),View.OnClickListener{



    private var inflater:LayoutInflater = LayoutInflater.from(context)
    /**
     * Shared with callers: getDataSet hands out this same list, so edits made through it change
     * what later binds show.
     */
    var models = ArrayList<OrganizationHistoryModel>()
    var itemClickListener: ItemClickListener? = null

    // The callers' names for the row list and the row listener.
    fun getDataSet(): ArrayList<OrganizationHistoryModel> = models

    /**
     * Nothing is redrawn here, so notify the adapter after replacing the list.
     */
    fun setDataSet(newData: ArrayList<OrganizationHistoryModel>) {
        models = newData
    }

    fun setListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onClick(v: View) {
        // The tapped mainLayout view is passed on unchanged. With no listener set, this throws
        // NullPointerException.
        itemClickListener!!.onItemClicked(v)
    }

    override fun onBindViewHolder(viewHolder: OrganizationBaseHolder, position: Int) {
        when(viewHolder::class.java){
            // Holders of any other class fall through unbound; only OrganizationHistoryViewHolder
            // is ever created, so this always matches.
            OrganizationHistoryViewHolder::class.java ->{
                var holder:OrganizationHistoryViewHolder = (viewHolder as OrganizationHistoryViewHolder)

                    var model:OrganizationHistoryModel = (models.get(position) as OrganizationHistoryModel)
                    holder.mtitle.text=model.name ;
                    // Reset on each bind. The handler is always this adapter, so rows need no
                    // per-position listener.
                    holder.mlayout.setOnClickListener(this)

            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, position: Int): OrganizationBaseHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.history_search_row, parent, false)
        return  OrganizationHistoryViewHolder(itemView)
    }

    class OrganizationHistoryViewHolder(view: View) : OrganizationBaseHolder(view) {
        var mtitle:TextView = itemView.findViewById<View>(R.id.tv_title) as TextView;
        /**
         * The cast throws ClassCastException if mainLayout in the row layout is not a
         * LinearLayout.
         */
        var mlayout: LinearLayout = itemView.findViewById<View>(R.id.mainLayout) as LinearLayout;


    }

    open class OrganizationBaseHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

}
