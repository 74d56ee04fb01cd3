/*
 * Adapter that shows one image per Token in dataSet, loading each token's value through
 * ViewHelpers.loadImageCached into a followers_row item.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity.ViewHelpers
import app.blog2.Token
import com.nortetra.androidfor9a.R

class FollowersAdapter(private var context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private val inflater: LayoutInflater
    var dataSet: ArrayList<Token> = ArrayList()

    override fun getItemCount(): Int {
        return dataSet!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The exact-class check below binds only FollowerHolder itself; any other holder type is
        // left as inflated.
        val baseHolder = holder as BaseHolder?
        if (baseHolder!!.javaClass == FollowerHolder::class.java) {
            val userImageHolder = holder as FollowerHolder?
            val token = dataSet!![position]
            // The token's value is passed as the image source, and binding changes nothing else on
            // the row.
            ViewHelpers.loadImageCached(context, token.value, userImageHolder!!.imageView)
        }
    }

    /**
     * viewType is ignored, so every row is a FollowerHolder and the class check in
     * onBindViewHolder always passes for holders made here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        view = LayoutInflater.from(parent.context).inflate(R.layout.followers_row, parent, false)
        return FollowerHolder(view)
    }

    open class BaseHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    internal class FollowerHolder(itemView: View) : BaseHolder(itemView) {
        var imageView: ImageView

        init {
            imageView = itemView.findViewById(R.id.imgUser)
        }
    }

    init {
        inflater = LayoutInflater.from(context)
    }
}
