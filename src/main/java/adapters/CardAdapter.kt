/*
 * Shows a list of title strings as tappable cards and keeps one of them highlighted as the current
 * selection. onCreateViewHolder builds a CardViewHolder for each row. onBindViewHolder colors each
 * title by comparing it with selectedItem and routes card taps back through the adapter to
 * mListener. toggleSelection updates selectedItem and selectedPosition and then rebinds every row.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetra.androidfor9a.R
import text.StringBuilders
import util.ViewStyler

class CardAdapter(var context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    var selectedPosition = 0

    /**
     * Must be assigned before the first card tap, because onClick forwards to it and reading an
     * unset lateinit throws.
     */
    lateinit var mListener: View.OnClickListener

    var dataSet = ArrayList<String>()

    /**
     * An empty string means nothing is selected; otherwise this holds the selected row's title
     * string.
     */
    var selectedItem = ""

    override fun getItemCount() = dataSet.size

    override fun onClick(v: View) = mListener.onClick(v)

    // The listener, the selected position and the selected id under the names the profile screen uses.
    var onClickListener: View.OnClickListener
        get() = mListener
        set(value) { mListener = value }
    val selectedIndex: Int get() = selectedPosition
    val currentFilterId: String get() = selectedItem
    var headers: ArrayList<String>
        get() = dataSet
        set(value) { dataSet = value }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.javaClass == CardViewHolder::class.java) {
            holder as CardViewHolder

            // A row is highlighted only when a selection exists and its title equals it, so a
            // repeated title highlights every copy.
            if (selectedItem.isNotEmpty() && dataSet[position] == selectedItem) {
                ViewStyler.applyTextColor(context, R.color.colorPrimaryDark, holder.titleView)
            } else {
                ViewStyler.applyTextColor(context, R.color.dark_gray_text, holder.titleView)

            }

            holder.titleView.setText(dataSet[position])

            holder.cardLayout.setOnClickListener(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val DEFAULT_VIEW = StringBuilders.inflate(parent, "parent", R.layout.profile_cards_row, parent, false)
        return CardViewHolder(DEFAULT_VIEW)
    }

    open class PlainViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class CardViewHolder(view: View) : PlainViewHolder(view) {
        var titleView = view.findViewById<View>(R.id.card) as TextView
        var cardLayout = view.findViewById<View>(R.id.main_card) as LinearLayout

    }

    fun selectItem(position: Int) = toggleSelection(position)

    /**
     * The check compares by reference. Tapping the selected row again clears the selection and
     * resets the position to 0. Tapping another row, say position 2, stores dataSet[2] and 2. An
     * index outside dataSet throws, is caught, and only clears selectedItem, leaving
     * selectedPosition and the rows as they were.
     */
    fun toggleSelection(position: Int) {
        try {
            if(selectedItem === dataSet[position]) {
                selectedItem = ""
                selectedPosition = 0;
            }
            else {
                selectedItem = dataSet[position]
                selectedPosition = position;
            }
            notifyDataSetChanged();

        } catch (e: Exception) {
            selectedItem = ""
        }
    }

}
