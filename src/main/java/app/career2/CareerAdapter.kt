/*
 * Binds a list of Career records into career_row cards in a RecyclerView. onBindViewHolder picks
 * each card's header color, falling back to a fixed default when the career has none. It turns an
 * svg icon URL into a png one before loading it as a circular image, and fills the title and
 * description. The chosen color is kept in a shared reference, so the CareerItemClickListener
 * attached to the card reads the same value. careers is public and getItemCount reads it directly,
 * so the adapter must be notified after the list changes.
 */
package app.career2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.DbHelper
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.Career
import java.util.regex.Pattern

class CareerAdapter(@JvmField var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var careers: ArrayList<Career> = ArrayList()
    var inflater: LayoutInflater
    @JvmField
    val helper = DbHelper()
    @JvmField
    var selectable = false
    @JvmField var isLoading = false

    override fun getItemCount(): Int {
        return careers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val holder = holder as CareerViewHolder

        val career = careers[i]
        // shared with the click listener, which reads the resolved color
        val careerColor = kotlin.jvm.internal.Ref.ObjectRef<String>()
        // This default stays when career.color is empty. For example, a color of "" keeps it and
        // "#123456" replaces it.
        careerColor.element = "#FB8B1D"
        if (career.color.length > 0) {
            careerColor.element = career.color
        }
        // Color.parseColor throws IllegalArgumentException if a non-empty career.color is not a
        // color string it accepts.
        holder.header.setBackgroundColor(Color.parseColor(careerColor.element.toString()))

        var iconUrl = ""
        // Every occurrence of svg in the URL is replaced, so a/icon.svg becomes a/icon.png. An
        // icon without svg leaves iconUrl empty, and nothing is loaded into iconHeader for it.
        if (career.icon.contains("svg")) {
            iconUrl = Pattern.compile("svg").matcher(career.icon).replaceAll("png")
        }

        if (iconUrl.length > 0) {
            BaseActivity.ViewHelpers.loadImageCircular(
                holder.iconHeader.context,
                iconUrl,
                holder.iconHeader
            )
        }


        holder.title.setText(career.title)
        holder.description.setText(career.shortDescription)

        // A new listener is built on every bind, so it always holds the career and color for the
        // row's current position.
        holder.mainItemLayout.setOnClickListener(
            CareerItemClickListener(
                this,
                career,
                careerColor,
                0
            )
        )
    }



    /**
     * Every row uses the same career_row layout, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.career_row, parent, false)
        return CareerViewHolder(view)
    }

    open class CareerBaseHolder(view: View) : RecyclerView.ViewHolder(view)


    /**
     * Looks up the card's views once when the holder is created, so binding does not repeat
     * findViewById. A cast throws if career_row lacks one of these ids or has a different view
     * type.
     */
    class CareerViewHolder(view: View) : CareerBaseHolder(view) {
        val header: View
        val iconHeader: ImageView
        val title: TextView
        val description: TextView
        val mainItemLayout: CardView

        init {
            header = view.findViewById<View>(R.id.header) as View
            iconHeader = view.findViewById<View>(R.id.icon_header) as ImageView
            title = view.findViewById<View>(R.id.career_title) as TextView
            description = view.findViewById<View>(R.id.career_desc) as TextView
            mainItemLayout = view.findViewById<View>(R.id.main_item_layout) as CardView
        }
    }





    /**
     * The inflater is built once from the adapter's context.
     */
    init {
                inflater = LayoutInflater.from(this.context)

    }

}
