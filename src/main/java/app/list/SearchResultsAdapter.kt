/*
 * Lists search result strings with the current query shown in bold and passes row clicks to one
 * optional listener. The adapter is itself the click listener on every row, while listener and
 * mResultList expose clickListener and results under other names.
 */
package app.list

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetra.androidfor9a.R

class SearchResultsAdapter(mContext: Context) : RecyclerView.Adapter<SearchResultsAdapter.ResultViewHolder>(), View.OnClickListener {

    var context: Context = mContext
    var results = ArrayList<String>()
    var query = ""
    var clickListener: View.OnClickListener? = null
    // The rows and the listener under the names the search screen uses.
    val mResultList: ArrayList<String> get() = results
    var listener: View.OnClickListener?
        get() = clickListener
        set(value) { clickListener = value }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.row_filtered_results, parent, false)
        return ResultViewHolder(view)
    }

    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: ResultViewHolder, pos: Int) {
        val _result = results[pos]
        // Every exact, case-sensitive match is wrapped before HTML parsing: query pie in "apple
        // pie pie" gives "apple <b>pie</b> <b>pie</b>".
        holder.titleView.text = Html.fromHtml(_result.replace(query, "<b>$query</b>"))

        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // With no listener set, the click is dropped.
        clickListener?.onClick(v)
    }

    inner class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView: TextView = itemView.findViewById(R.id.result_title)
    }
}
