/*
 * Lists saved speciality search-history entries, one title row per SpecialityHistoryModel. Callers
 * set the list with setDataSet and the tap handler with setListener. The RecyclerView then sizes
 * the list from models and binds the name of models[position] into each recycled row. Taps are
 * routed back through this adapter's onClick.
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
import com.nortetra.androidfor9a.database.history_search.SpecialityHistoryModel

class SpecialityHistoryAdapter(var context: Context):RecyclerView.Adapter<SpecialityHistoryAdapter.SpecialityBaseHolder>(),View.OnClickListener{



    private var inflater:LayoutInflater = LayoutInflater.from(context)
    var models = ArrayList<SpecialityHistoryModel>()
    var itemClickListener: ItemClickListener? = null

    // The callers' names for the row list and the row listener.
    fun getDataSet(): ArrayList<SpecialityHistoryModel> = models

    /**
     * Keeps a reference to newData, so later changes to that list appear once the caller notifies
     * the adapter; nothing is redrawn here.
     */
    fun setDataSet(newData: ArrayList<SpecialityHistoryModel>) {
        models = newData
    }

    fun setListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onClick(v: View) {
        // All rows share this handler. A tap before setListener, or after setListener(null),
        // throws NullPointerException.
        itemClickListener!!.onItemClicked(v)
    }

    override fun onBindViewHolder(viewHolder: SpecialityBaseHolder, position: Int) {
        when(viewHolder::class.java){
            // Only the exact holder class matches, and it is the only class onCreateViewHolder
            // returns.
            SpecialityHistoryViewHolder::class.java ->{
                var holder:SpecialityHistoryViewHolder = (viewHolder as SpecialityHistoryViewHolder)

                    var model:SpecialityHistoryModel = (models.get(position) as SpecialityHistoryModel)
                    // An empty models list never reaches this line, because getItemCount then
                    // reports zero rows.
                    holder.mtitle.text=model.name ;
                    holder.mlayout.setOnClickListener(this)

            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SpecialityBaseHolder {
        // Not attached to parent, because the RecyclerView attaches rows itself.
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.history_search_row, parent, false)
        return  SpecialityHistoryViewHolder(itemView)
    }

    class SpecialityHistoryViewHolder(view: View) : SpecialityBaseHolder(view) {
        /**
         * The generic findViewById infers the view type from the property type, so no explicit
         * cast is needed.
         */
        var mtitle:TextView = view.findViewById(R.id.tv_title);
        var mlayout: LinearLayout = view.findViewById(R.id.mainLayout);


    }

    open class SpecialityBaseHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

}
