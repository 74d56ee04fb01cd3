/*
 * ArrayAdapter that shows IdTitleModel rows in simple_list_item_single, setting each row's text to
 * a given typeface at 14 sp.
 */
package app.opportunity.listeners

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.database.IdTitleModel

class SortByAdapter(private val typeface: Typeface, context: Context, list: ArrayList<IdTitleModel>) :
    ArrayAdapter<IdTitleModel>(context, R.layout.simple_list_item_single, list) {

    public override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The base adapter fills text1 from the item's toString(). The font is set again on every
        // call because convertView may be a reused row.
        val view = super.getView(position, convertView, parent)
        val textView = view.findViewById<View>(android.R.id.text1) as TextView
        textView.typeface = typeface
        textView.textSize = 14.0f
        return view
    }
}
