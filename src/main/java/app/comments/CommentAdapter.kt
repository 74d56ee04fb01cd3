/*
 * Shows CommentModel items as comment_row rows in a RecyclerView, each with the author's name,
 * avatar, time and body, plus a nested RecyclerView for replies. Every bind creates a fresh
 * CommentAdapter2 for that row's replies. A comment with exactly one reply fills the nested list
 * at once. A comment with more replies only shows a reply count and hands the still-empty adapter
 * to CommentReplyClickListener. Taps on the reply label go to this adapter's onClick, which
 * forwards the tapped View to itemClickListener.
 */
package app.comments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity.ViewHelpers
import app.ui.Constants
import app.util2.ItemClickListener
import com.bumptech.glide.Glide
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.CommentModel
import java.util.ArrayList

class CommentAdapter(val context: Context): View.OnClickListener, RecyclerView.Adapter<CommentAdapter.CommentBaseViewHolder>(){
    /**
     * Must be set before any reply label is tapped, because onClick uses !! on it.
     */
    var itemClickListener: ItemClickListener? = null

    var dataSet: ArrayList<CommentModel> = ArrayList()
    /**
     * Returns the same list object as dataSet, not a copy.
     */
    val items: ArrayList<CommentModel> get() = dataSet

    private val inflater: LayoutInflater = LayoutInflater.from(context)




    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onClick(view: View) {
        itemClickListener!!.onItemClicked(view)
    }

    override fun onBindViewHolder(holder: CommentBaseViewHolder, position: Int) {

        when {
            // Only holders whose class is exactly CommentViewHolder are bound, and
            // onCreateViewHolder creates only that class.
            holder.javaClass == CommentViewHolder::class.java -> {
                val viewHolder = holder as CommentViewHolder

                val commentModel = dataSet[position]

                // Joins first and last name with one space. With %s, a null name is printed as the
                // text null.
                viewHolder.userNameView.text = String.format("%s %s", commentModel.user.firstName, commentModel.user.lastName)
                // Created even for comments without replies, so the read-replies listener always
                // receives an adapter. It is attached to the nested list only when replies exist.
                val adpater=CommentAdapter2(context)
                if (commentModel.user.images.name != null && commentModel.user.images.name.isNotEmpty()) {

                    val imageUrl =  (Constants.buildThumbnailUrl( "100", "100", "70", commentModel.user.images.name, commentModel.user.images.folder))

                    ViewHelpers.loadImageCached(context, imageUrl, viewHolder.userImageView)
                } else {
                    Glide.with(viewHolder.userImageView).clear(viewHolder.userImageView)
                }

                // set adapter
                if(commentModel.replies.isNotEmpty()) {
                    viewHolder.repliesRecycler.adapter=adpater
                    // Nested scrolling is turned off so the inner list moves with the outer
                    // comment list instead of scrolling on its own.
                    viewHolder.repliesRecycler.isNestedScrollingEnabled=false
                    viewHolder.repliesRecycler.layoutManager = LinearLayoutManager(context)

                    // For example, 3 replies hide the nested list and the reply label and show the
                    // count text for 3. A single reply shows the nested list, fills it now, and
                    // shows the reply label.
                    if (commentModel.replies.size > 1) {
                        viewHolder.repliesRecycler.visibility=View.GONE
                        viewHolder.replyView.visibility=View.GONE
                        viewHolder.readRepliesView.visibility=View.VISIBLE
                        viewHolder.readRepliesView.text=context.getString(R.string.num_of_replies, commentModel.replies.size)

                    } else {
                        viewHolder.repliesRecycler.visibility=View.VISIBLE
                        viewHolder.readRepliesView.visibility=View.GONE
                        viewHolder.replyView.visibility=View.VISIBLE
                        // Only this single-reply branch hands the replies to CommentAdapter2. In
                        // the many-replies branch the adapter stays empty at this point.
                        adpater.comments = commentModel.replies
                        adpater.notifyDataSetChanged()
                    }

                }else{
                    // Every branch sets all three views, so a recycled row never keeps the
                    // visibility it had for an earlier comment.
                    viewHolder.repliesRecycler.visibility=View.GONE
                    viewHolder.readRepliesView.visibility=View.GONE
                    viewHolder.replyView.visibility=View.VISIBLE
                }
                viewHolder.timeView.text= Constants?.timeAgo(context,commentModel.createdAt)
                viewHolder.commentView.text= commentModel.body


                // The listener gets the holder, the per-row adapter and the comment, which is what
                // it needs to show the replies later. It is set in every case, even when
                // readRepliesView is hidden.
                viewHolder.readRepliesView.setOnClickListener(CommentReplyClickListener(0,viewHolder,adpater,commentModel))
                viewHolder.replyView.setOnClickListener(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentBaseViewHolder {

        // viewType is ignored, and every row uses comment_row.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.comment_row, parent, false)

        return CommentViewHolder(view)

    }

    open class CommentBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class CommentViewHolder(itemView: View) : CommentBaseViewHolder(itemView) {

        var userNameView: TextView = itemView.findViewById(R.id.user_name)

        var userImageView: ImageView = itemView.findViewById(R.id.user_img)

        var timeView: TextView = itemView.findViewById(R.id.time)
        var commentView: TextView = itemView.findViewById(R.id.comment)
        var replyView: TextView = itemView.findViewById(R.id.reply)
        var repliesRecycler: RecyclerView = itemView.findViewById(R.id.replies_recycler)
        var readRepliesView:TextView=itemView.findViewById(R.id.readReplies)


    }
}
