/*
 * Adapter for opportunity cards built from Blog items. Binding fills the text, cover image,
 * bookmark icon, location and status line, and attaches per-row listeners that share, bookmark or
 * open the opportunity. jobMode switches between hiding the cover and loading it, and changes
 * which extras openOpportunity sends. Opening an opportunity and then finishing the current screen
 * assumes context is an OrganizationActivity; the same context also feeds Glide, resources and the
 * signup dialog's inflater.
 */
package app.adapters

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity.ViewHelpers
import app.blog2.Blog
import app.ui.Constants
import app.home.NavigationClickListener
import app.comments.DismissDialogClickListener
import util.ViewStyler
import app.base.ActionActivity
import app.comments.CommentReplyClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.org.OrganizationActivity

class OpportunityAdapter(@JvmField var context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder?>(), View.OnClickListener {
    private val inflater: LayoutInflater
    public var dataSet: ArrayList<Blog> = ArrayList()
    /**
     * When true, cards hide the cover and progress overlay, and openOpportunity sends job extras
     * instead of opportunity extras.
     */
    var jobMode = false

    // No position is ever available here, so this always fails
    override fun onClick(view: View) {
        val mPosition = (null as Int?)!!
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast and the exact-class check bind only OpportunityHolder itself; subclasses and
        // other holder types are skipped.
        val baseHolder = holder as BaseHolder?
        if (baseHolder!!.javaClass == OpportunityHolder::class.java) {
            val cardHolder = holder as OpportunityHolder?
            val opportunity = dataSet!![position]
            cardHolder!!.nameText.setText(opportunity.title)
            cardHolder!!.typeText.setText(opportunity.categoryName)
            if (!jobMode) {
                // Both views are made visible again because jobMode can change, and a recycled
                // holder may come from a bind that set them GONE.
                cardHolder.progressLayout.setVisibility(View.VISIBLE)
                cardHolder.coverImage.setVisibility(View.VISIBLE)
                var picUrl: String? = ""
                val size = "200"
                // An empty imageFolder falls back to the folder name "opportunity". For example,
                // imageFolder "" with imageName "a.jpg" builds the URL with type "opportunity".
                val type = if (opportunity.imageFolder.length == 0) "opportunity" else opportunity.imageFolder
                if (opportunity.imageName.length > 0) {
                    val quality = "100"
                    picUrl = Constants.getImageUrlStatic("250",
                            size,
                            quality,
                            opportunity.imageName,
                            type)
                    ViewHelpers.loadImageWithLoader(cardHolder.coverImage.getContext(),
                            picUrl!!,
                            cardHolder.coverImage,
                            cardHolder.progressLayout)
                } else {
                    // Without an image name the bundled logo is shown. CoverImageListener hides
                    // the progress overlay once Glide delivers it, because nothing else on this
                    // path does.
                    val builder: RequestBuilder<Drawable> = Glide
                            .with(context)
                            .load(R.drawable.ic_for9a_logo5)
                    builder.listener(CoverImageListener(cardHolder))
                    builder.into(cardHolder.coverImage)
                }
            } else {
                cardHolder.progressLayout.setVisibility(View.GONE)
                cardHolder.coverImage.setVisibility(View.GONE)
            }
            // Tapping the pin delegates to CommentReplyClickListener with action code 1, handing
            // it this adapter, the opportunity and this holder.
            cardHolder.pinButton.setOnClickListener(MyActionClickListener(this,
                    opportunity,
                    cardHolder))
            // featured selects the filled bookmark icon, otherwise the outline one. One is set on
            // every bind, so a recycled row never keeps the other state.
            if (!opportunity.featured) cardHolder.pinButton.setImageDrawable(context!!.resources
                    .getDrawable(R.drawable.bookmark_outline_white,
                            null)) else cardHolder.pinButton.setImageDrawable(
                    context!!.resources.getDrawable(R.drawable.bookmark_white,
                            null))
            cardHolder.shareItem.setOnClickListener(MyShareClickListener(this, opportunity))
            // Tapping the cover shares the opportunity, while tapping the card or the title opens
            // it.
            cardHolder.coverImage.setOnClickListener(MyClickListener(this, opportunity))
            cardHolder.itemView.setOnClickListener(MyOtherClickListener(this, opportunity))
            // An empty countryName hides the location icon and clears the text, so a recycled row
            // shows no stale country.
            if (opportunity.countryName.length > 0) {
                cardHolder.locationIcon.setVisibility(View.VISIBLE)
                cardHolder.locationText.setText(opportunity.countryName)
            } else {
                cardHolder.locationIcon.setVisibility(View.GONE)
                cardHolder.locationText.setText("")
            }
            cardHolder.nameText.setOnClickListener(MyThirdClickListener(this, opportunity))
            // Published opportunities show the fixed always-open string in the dark primary
            // colour; others show extra in gray.
            if (opportunity.published) {
                ViewStyler.applyTextColor(context,
                        R.color.colorPrimaryDark,
                        cardHolder.remainingText)
                cardHolder.remainingText.setText(context!!.getString(R.string.always_opp_open))
            } else {
                ViewStyler.applyTextColor(context,
                        R.color.dark_gray_text,
                        cardHolder.remainingText)
                cardHolder.remainingText.setText(opportunity.extra)
            }
        }
    }

    /**
     * viewType is ignored; every row uses row_opportunity_list_small.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        view = LayoutInflater.from(parent.context).inflate(R.layout.row_opportunity_list_small, parent, false)
        val myViewHolder = OpportunityHolder(view)
        return myViewHolder
    }

    /**
     * Both spellings reach the same dialog builder.
     */
    fun showSignUpDialog() = showSignupDialog()

    fun showSignupDialog() {
        val builder = AlertDialog.Builder(context)
        val viewInflated = inflater.inflate(R.layout.signup_dialog, null)
        builder.setView(viewInflated)
        // setCancelable(false) stops outside taps and back from cancelling, so the dialog closes
        // only through the listeners attached here.
        builder.setCancelable(false)
        val signIn = viewInflated.findViewById<TextView>(R.id.signup_button)
        val cancelText = viewInflated.findViewById<TextView>(R.id.dismissText)
        builder.setOnKeyListener(DialogBackKeyListener())
        // The dialog is created before the button listeners because each of them is given it to
        // act on. Sign-up uses NavigationClickListener code 2; dismiss uses
        // DismissDialogClickListener code 0.
        val dialog = builder.create()
        signIn.setOnClickListener(NavigationClickListener(2, dialog, this))
        cancelText.setOnClickListener(DismissDialogClickListener(dialog, 0))
        dialog.show()
    }

    /**
     * In both modes id is converted to Int: job mode sends jobId and is_Job, otherwise
     * opportunity_id. The save extra carries featured either way. After starting the details
     * screen the current screen is finished, so context must be an OrganizationActivity or the
     * cast throws ClassCastException.
     */
    fun openOpportunity(opportunity: Blog) {
        val intent = Intent(context, OpportunityActivityNew::class.java)
        if (jobMode) {
            intent.putExtra("jobId", opportunity.id.toInt())
            intent.putExtra("is_Job", jobMode)
        } else {
            intent.putExtra("opportunity_id", opportunity.id.toInt())
            intent.putExtra("save", opportunity.featured)
        }
        intent.putExtra("save", opportunity.featured)
        context!!.startActivity(intent)
        (context as OrganizationActivity).finish()
    }

    open class BaseHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    /**
     * Holds the views bound per row, looked up once when the holder is created so binding avoids
     * repeated findViewById calls.
     */
    class OpportunityHolder(itemView: View) : BaseHolder(itemView) {
        var typeText: TextView
        var nameText: TextView
        var coverImage: ImageView
        var pinButton: ImageView
        var locationIcon: ImageView
        var itemLayout: View
        var shareItem: View
        var progressLayout: FrameLayout
        var locationText: TextView
        var remainingText: TextView

        init {
            typeText = itemView.findViewById(R.id.tv_type)
            nameText = itemView.findViewById(R.id.tv_opportunity_name)
            locationText = itemView.findViewById(R.id.tv_op_location)
            remainingText = itemView.findViewById(R.id.tv_op_remaining)

            coverImage = itemView.findViewById(R.id.image_view_cover)
            locationIcon = itemView.findViewById(R.id.loc_icon)
            pinButton = itemView.findViewById(R.id.fab_pin)
            itemLayout = itemView.findViewById(R.id.main_item_layout)
            shareItem = itemView.findViewById(R.id.share_item)
            progressLayout = itemView.findViewById(R.id.image_progress)
        }
    }

    /**
     * Inner class, so it also holds the enclosing adapter; the cardAdapter parameter is what gets
     * passed on.
     */
    internal inner class MyActionClickListener(private var cardAdapter: OpportunityAdapter,
                                               private var opportunity: Blog,
                                               private val holder: OpportunityHolder) :
            View.OnClickListener {
        override fun onClick(view: View?) {
            CommentReplyClickListener(1, cardAdapter, opportunity, holder).onClick(view!!)
        }

    }

    /**
     * Shares title and shortDesc joined by a newline through the system chooser. A null product or
     * title throws at the !!.
     */
    internal inner class MyShareClickListener(private var cardAdapter: OpportunityAdapter,
                                              var product: Blog?) : View.OnClickListener {
        override fun onClick(view: View) {
            ActionActivity.BlogActions.shareViaChooser(context, product!!.title!! + "\n" + product!!.shortDesc)
        }

    }

    /**
     * Same share action as MyShareClickListener; this one is attached to the cover image.
     */
    internal inner class MyClickListener(private var cardAdapter: OpportunityAdapter,
                                         var product: Blog?) : View.OnClickListener {
        override fun onClick(view: View) {
            ActionActivity.BlogActions.shareViaChooser(context, product!!.title!! + "\n" + product!!.shortDesc)
        }

    }

    /**
     * Attached to the whole row; opens the details screen through openOpportunity.
     */
    private inner class MyOtherClickListener internal constructor(private val cardAdapter: OpportunityAdapter,
                                                                  private val opportunity: Blog) :
            View.OnClickListener {
        override fun onClick(view: View?) {
            openOpportunity(opportunity)
        }

    }

    /**
     * Attached to the title text, with the same effect as MyOtherClickListener.
     */
    private inner class MyThirdClickListener internal constructor(private val cardAdapter: OpportunityAdapter,
                                                                  private val opportunity: Blog) :
            View.OnClickListener {
        override fun onClick(view: View?) {
            openOpportunity(opportunity)
        }

    }

    init {
        // Used by showSignupDialog, which inflates the dialog layout with the adapter's own
        // context rather than a parent view's.
        inflater = LayoutInflater.from(context)
    }
}
