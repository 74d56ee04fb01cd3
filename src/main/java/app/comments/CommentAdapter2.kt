/*
 * Binds a list of comment models into rows inflated from the reply_row layout. Each row shows the
 * author's first and last name, an optional circular avatar, a formatted creation time and the
 * comment body. Callers fill the public comments list and notify the adapter, and getItemCount and
 * onBindViewHolder both read that same list by position. Every row is created as a
 * CommentViewHolder, and binding fills only holders of exactly that class.
 */
package app.comments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.ui.Constants
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.CommentModel

class CommentAdapter2(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Exposed as a plain Java field so callers can fill or replace it directly. The adapter shows
     * changes only after one of the notify methods is called.
     */
    @JvmField
    var comments: ArrayList<CommentModel> = ArrayList()

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return comments.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val commentViewHolder = holder as BaseCommentHolder
        // This compares the exact class rather than using an is-check, so a subclass of
        // CommentViewHolder would be left unbound.
        if (commentViewHolder.javaClass == CommentViewHolder::class.java) {
            commentViewHolder as CommentViewHolder
            val item = comments[position]
            var imageUrl: String

            commentViewHolder.userName.text = item.user.firstName + " " + item.user.lastName

            // An image is loaded only when the image name is non-empty. Otherwise the ImageView
            // keeps whatever it already shows.
            if (!item.user.images.name.isNullOrEmpty()) {
                imageUrl = Constants.buildImageUrl(
                    "500",
                    "300",
                    "100",
                    item.user.images.name,
                    item.user.images.folder
                )
                BaseActivity.loadImageCircular(context, imageUrl, commentViewHolder.userImage)
            }

            commentViewHolder.time.text = Constants.formatTime(context, item.createdAt)
            commentViewHolder.comment.text = item.body
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every viewType gets the same reply_row layout and the same holder type.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.reply_row, parent, false)

        val view = CommentViewHolder(v)

        return view
    }

    open class BaseCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class CommentViewHolder(itemView: View) :
        BaseCommentHolder(itemView) {
        val userName: TextView = itemView.findViewById<View>(R.id.user_name) as TextView
        val userImage: ImageView = itemView.findViewById<View>(R.id.user_img) as ImageView
        val time: TextView = itemView.findViewById<View>(R.id.time) as TextView
        val comment: TextView = itemView.findViewById<View>(R.id.comment) as TextView
    }

}
