package actions

import android.content.Intent
import android.view.View
import com.nortetra.androidfor9a.blog.CommentActivity
import com.nortetra.androidfor9a.blog.details.BlogActivity

/**
 * The article's comment button: opens the comments of the article with [blogId].
 */
class CommentClickListener(private val blogActivity: BlogActivity, private val blogId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(blogActivity, CommentActivity::class.java)
        intent.putExtra("blog_id", blogId)
        blogActivity.startActivity(intent)
    }
}
