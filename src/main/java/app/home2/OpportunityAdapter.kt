/*
 * RecyclerView adapter that shows Blog entries from dataSet as opportunity cards, all using one
 * grid row layout. onCreateViewHolder builds an OpportunityViewHolder for every row.
 * onBindViewHolder fills it, hides empty fields, and switches between a cover-image card when type
 * is "opportunity" and a text-only card otherwise. Bookmark taps go to a MultiActionClickListener
 * with action 0. Share, cover and whole-row taps all go to the adapter's onClick, which forwards
 * them to itemClickListener. Callers fill dataSet and set itemClickListener before any row is
 * tapped.
 */
package app.home2

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.blog2.Blog
import app.util2.ItemClickListener
import app.ui.Constants
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.nortetra.androidfor9a.R

class OpportunityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> , View.OnClickListener  {

    // Context to adapter
    @JvmField
    var context : Context
    /**
     * Created from the constructor's context. MultiActionClickListener uses it to inflate the
     * sign-up dialog.
     */
    var inflater : LayoutInflater
    // Data source
    var dataSet = ArrayList<Blog>()

    // Screen type this adapter is used for
    var type : String?
    // Click listener
    var itemClickListener : ItemClickListener? = null


    constructor(context : Context, type : String?){
        this.context= context
        this.type = type
        inflater = LayoutInflater.from(context)
    }

    // Search screens pass no screen type.
    constructor(context : Context) : this(context, null)

    /** Sign-up prompt for a guest; the adapter's context is the hosting activity. */
    fun showSignupDialog() {
        (context as BaseActivity).showSignupDialog(context)
    }

    /** Rows are all of one type; no position reports this loading type, so none spans the grid. */
    fun getLoadingViewType(): Int {
        return LOADING_VIEW_TYPE
    }

    companion object {
        const val LOADING_VIEW_TYPE = 1
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onClick(view: View) {
        // Every row's share, cover and item views share this one handler, and the listener tells
        // them apart by view id. itemClickListener must be set before the first tap, or the !!
        // throws.
        itemClickListener!!.onItemClicked(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        var b = holder as BaseViewHolder
        // The exact class check skips binding for any other BaseViewHolder subclass. Every holder
        // made by onCreateViewHolder passes it.
        if(b.javaClass == OpportunityViewHolder::class.java){
            var b = b as OpportunityViewHolder
            val blog = dataSet[position]
            b.tvName.text = blog.title
            // An empty category, country or extra hides the matching TextView instead of showing a
            // blank label.
            if(blog.categoryName.length > 0){
                b.tvType.text = blog.categoryName
            }else{
                b.tvType.visibility = View.GONE
            }
            if(blog.countryName.length > 0){
                b.tvLocation.text = blog.countryName
            }else{
                b.tvLocation.visibility = View.GONE
            }

            if(blog.extra.length > 0){
                b.tvRemaining.text = blog.extra
            }else{
                b.tvRemaining.visibility=View.GONE
            }
            // This is an exact match on "opportunity". A null type, as used by search screens,
            // takes the text-only branch.
            if(type =="opportunity"){
                b.imageCover.visibility = View.VISIBLE
                b.imageProgress.visibility = View.VISIBLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    b.typeLayout.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.colorPrimaryDark))
                }
                // The url comes from buildImageUrl with "330", "250", "100", the image name and
                // "opportunity". loadImageWithLoader also receives the progress frame along with
                // the image view.
                if(blog.imageName.length > 0){
                    var imgUrl = Constants.buildImageUrl("330","250", "100",blog.imageName, "opportunity")
                    BaseActivity.loadImageWithLoader(context,imgUrl,
                        b.imageCover, b.imageProgress)
                }else{
                    // With no image name, the bundled logo is loaded instead, and
                    // ImageLoadListener hides the progress frame once it is ready.
                    Glide.with(context).load(R.drawable.ic_for9a_logo5).listener(
                        ImageLoadListener(b))
                        .into(b.imageCover)

                }

            }else{
                b.imageCover.visibility = View.GONE
                b.imageProgress.visibility = View.GONE
                b.shareItem.visibility = View.GONE
                b.fabPin.visibility = View.GONE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    b.typeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.accent))
                }
            }
            // A new listener is made on each bind, so it holds this row's blog and holder rather
            // than those of an earlier item bound to the same recycled view.
            b.fabPin.setOnClickListener(MultiActionClickListener(0,this,blog,b))
            // The filled icon means featured and the outline means not featured, the same states
            // MultiActionClickListener switches between on a tap.
            if(blog.featured){
                b.fabPin.setImageDrawable(context.resources.getDrawable(R.drawable.bookmark_white) )
            }else{
                b.fabPin.setImageDrawable(context.resources.getDrawable(R.drawable.bookmark_outline_white) )
            }
            b.shareItem.setOnClickListener(this)
            b.imageCover.setOnClickListener(this)
            b.itemView.setOnClickListener(this)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not checked: every position inflates the same grid row.
        val DEFAULT_VIEW = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_oppourtinity_for_you_grid, parent, false)
        return OpportunityViewHolder(DEFAULT_VIEW)
    }


    /**
     * A common base type, so onBindViewHolder can cast any holder before checking its exact class.
     */
    open class BaseViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)
    }
    class OpportunityViewHolder : BaseViewHolder{
        var tvType : TextView
        var tvName : TextView
        var imageCover : ImageView
        var fabPin : ImageView
        var shareItem : ImageView
        var imageProgress : FrameLayout
        var typeLayout: FrameLayout
        var tvLocation : TextView
        var tvRemaining: TextView
        /**
         * Views are looked up once per holder. Each id must exist in
         * row_oppourtinity_for_you_grid, or the null result makes this constructor throw.
         */
        constructor(view: View) : super(view){
            tvType = view.findViewById<View>(R.id.tv_type) as TextView
            tvName = view.findViewById<View>(R.id.tv_opportunity_name) as TextView
            imageCover = view.findViewById<View>(R.id.image_view_cover) as ImageView
            fabPin = view.findViewById<View>(R.id.fab_pin) as ImageView
            shareItem = view.findViewById(R.id.share_item)
            imageProgress = view.findViewById(R.id.image_progress)
            typeLayout = view.findViewById(R.id.type_layout)
            tvLocation = view.findViewById(R.id.tv_op_location)
            tvRemaining = view.findViewById(R.id.tv_op_remaining)

        }
    }



}
