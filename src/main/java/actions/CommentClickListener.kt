/*
 * Builds the intent that opens the comments screen from an article screen. The id sent as
 * "blog_id" is read at click time, not when the listener is built, so a tap after the article has
 * loaded uses the loaded article's id.
 */
package actions

import android.content.Intent
import android.view.View
import com.nortetra.androidfor9a.blog.CommentActivity
import com.nortetra.androidfor9a.blog.details.BlogActivity

/**
 * The article's comment button: opens the comments of the article the screen loaded; [blogId]
 * (the intent's, 0 for an article opened by slug) only until it has loaded.
 */
class CommentClickListener(private val blogActivity: BlogActivity, private val blogId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(blogActivity, CommentActivity::class.java)
        intent.putExtra("blog_id", if (blogActivity.blog.id != 0) blogActivity.blog.id else blogId)
        blogActivity.startActivity(intent)
    }
}
