/*
 * Shows a list of PodcastItem entries in a RecyclerView, with one inflated podcast_row per item.
 * The public items list is read directly by getItemCount and onBindViewHolder, so a change to it
 * shows in the rows only after a RecyclerView notify call. Each bind copies the item's text fields
 * into views cached by PodcastViewHolder, and starts a cover load only when the item's URL is
 * non-empty. The adapter registers itself as the click listener on four views of every row.
 */
package podcast.list

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.audio.PodActivity
import app.audio.PodcastItem
import app.base.BaseActivity
import com.nortetra.androidfor9a.R
import com.github.ybq.android.spinkit.SpinKitView

@Suppress("DEPRECATION")
class PodcastAdapter(podcastActivity: PodActivity): RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    private var inflater: LayoutInflater = LayoutInflater.from(podcastActivity)
    var items: ArrayList<PodcastItem> = ArrayList<PodcastItem>()
    var context: Context = podcastActivity

    init {
        // a Handler is created on the calling thread but not kept
        Handler()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder returns only PodcastViewHolder instances.
        val podViewHolder = holder as PodcastViewHolder
        // The item is looked up by the holder's own binding position, not the position argument,
        // and an index outside items throws.
        val position1 = podViewHolder.bindingAdapterPosition
        val podcastItem = items[position1] as PodcastItem

        podViewHolder.podcastName.text = podcastItem.name
        podViewHolder.duration.text = podcastItem.duration
        podViewHolder.seekBar.max = 0
        podViewHolder.shortDesc.text = podcastItem.shortDesc
        // if image url is not empty then load
        val imageUrl: String = podcastItem.coverUrl
        // With an empty URL no load starts, and coverImage and progressFrame keep their current
        // state.
        if(imageUrl.length > 0){
            BaseActivity.ViewHelpers.loadImageWithLoader(podViewHolder.coverImage.context
                , imageUrl, podViewHolder.coverImage, podViewHolder.progressFrame)
        }

        // setOnClickListener replaces any earlier listener, so rebinding a holder does not stack
        // listeners.
        podViewHolder.shareButton.setOnClickListener(this)
        podViewHolder.playIcon.setOnClickListener(this)
        podViewHolder.coverImage.setOnClickListener(this)
        podViewHolder.mainItemLayout.setOnClickListener(this)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        val podcastRow: View = LayoutInflater.from(parent.context).inflate(R.layout.podcast_row, parent, false)
        return PodcastAdapter.PodcastViewHolder(podcastRow)
    }

    override fun getItemId(position: Int): Long {
        // The id is the position, so it stays with the slot rather than the item when items move.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a row's holder is recycled only into that same
        // position.
        return position
    }

    override fun onClick(view: View) {
    }

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    class PodcastViewHolder(itemView: View) : BaseViewHolder(itemView) {

        lateinit var coverImage: ImageView
        lateinit var shareButton: ImageView
        lateinit var playIcon: ImageView
        lateinit var podcastName: TextView
        lateinit var shortDesc: TextView
        lateinit var seekBar: SeekBar
        lateinit var progressFrame: FrameLayout
        lateinit var duration: TextView
        lateinit var mainItemLayout: CardView

        /**
         * Each row view is found once, when the holder is created, so later binds reuse these
         * fields and skip the lookups.
         */
        init {
            this.coverImage = itemView.findViewById(R.id.image_view_cover)
            this.shareButton = itemView.findViewById(R.id.share)
            this.playIcon = itemView.findViewById(R.id.play_icon)
            val loadingIcon: SpinKitView = itemView.findViewById(R.id.load_icon)
            this.podcastName = itemView.findViewById(R.id.tv_podcast_name)
            this.shortDesc = itemView.findViewById(R.id.tv_short_desc)
            this.seekBar = itemView.findViewById(R.id.seekbar_row)
            this.progressFrame = itemView.findViewById(R.id.image_progress)
            this.duration = itemView.findViewById(R.id.duration)
            this.mainItemLayout = itemView.findViewById(R.id.main_item_layout)
        }
    }
}
