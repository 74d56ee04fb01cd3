/*
 * Binds language entries from dataSet into rows of title and level text. Each row tap goes to
 * ProfileResultClickListener with code 2, this adapter and the row's holder. onCreateViewHolder
 * always builds a LanguageViewHolder, which is the only holder class onBindViewHolder fills in.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.profile.models.ProfileData
import app.screens.ProfileResultClickListener
import text.StringBuilders

class LanguageAdapter(@JvmField var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    @JvmField
    var dataSet = ArrayList<ProfileData>()

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is an exact class match, so a subclass of LanguageViewHolder would be skipped.
        if (holder.javaClass == LanguageViewHolder::class.java) {
            holder as LanguageViewHolder
            val item = dataSet[position]

            holder.titleView.text = item.title
            holder.levelView.text = item.level

            holder.mainLayout.setOnClickListener(
                    ProfileResultClickListener(2, this, holder)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val DEFAULT_VIEW = StringBuilders.inflate(parent, "parent", R.layout.profile_language_row, parent, false)
        return LanguageViewHolder(DEFAULT_VIEW)
    }

    open class BaseLanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    /**
     * Finds its three views once, so profile_language_row must define lang_title, main_view and
     * lang_level.
     */
    class LanguageViewHolder(view: View) : BaseLanguageViewHolder(view) {
        var titleView: TextView = view.findViewById(R.id.lang_title)
        var mainLayout: RelativeLayout = view.findViewById(R.id.main_view)
        var levelView: TextView = view.findViewById(R.id.lang_level)
    }

}
