package app.pager2

import android.view.View

/**
 * Passes the position of the clicked page on to the adapter's click listener, if one is set.
 */
class PageClickListener( val owner: ImagePagerAdapter,
                         val position: Int) : View.OnClickListener{
    /**
     * Reports the position captured when the page was instantiated.
     */
    override fun onClick(v: View?) {

        this.owner.listener?.onItemSelected(this.position)
    }
}
