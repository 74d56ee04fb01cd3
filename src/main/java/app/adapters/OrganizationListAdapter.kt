/*
 * Adapter for organization rows showing picture, name, category, description, follower count and a
 * follow toggle. Binding reads each Organization in dataSet; addItems appends with a range
 * notification, while setData swaps the whole list. Opening a row records an entry through
 * DbHelper before starting OrganizationActivity. The follow button hands off to
 * FollowClickListener with the row's holder.
 */
package app.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.base.DbHelper
import app.base.BaseActivity.ViewHelpers
import app.ui.Constants
import app.home.HomeSection
import app.home.ListType
import app.opportunity.listeners.KindedBackKeyListener
import util.ViewStyler
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.Organization
import com.nortetra.androidfor9a.org.OrganizationActivity
import com.nortetra.androidfor9a.signup.SignUpActivity

class OrganizationListAdapter(@JvmField var context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    var dataSet: ArrayList<Organization> = ArrayList()
    /**
     * Used by openOrganization to record each organization opened from this list.
     */
    val tracker = DbHelper()

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder = holder as BaseHolder
        if (baseHolder.javaClass == OrganizationHolder::class.java) {
            val cardHolder = holder as OrganizationHolder
            val organization = dataSet!![position]
            // profilePic must be non-null. The URL uses the picture's own folder and a square
            // size: size "100" is passed as both of the first two arguments.
            if (organization.profilePic!!.name != null && organization.profilePic!!.name!!.length > 0) {
                var picUrl: String? = ""
                val size = "100"
                picUrl = Constants.getImageUrlStatic(size,
                        size,
                        "100",
                        organization.profilePic!!.name,
                        organization.profilePic!!.folder)
                ViewHelpers.loadImageWithLoader(cardHolder.coverImage.context,
                        picUrl!!, cardHolder.coverImage, cardHolder.progressLayout)
            }
            // description must be non-null; when it is empty the text view is hidden rather than
            // cleared.
            if (organization.description!!.length > 0) {
                cardHolder.descriptionText.text = organization.description
            } else {
                cardHolder.descriptionText.visibility = View.GONE
            }
            // A zero count hides the line. Otherwise the count is passed as the format argument of
            // R.string.followers_count.
            if (organization.followers_count == 0) {
                cardHolder.followersText.visibility = View.GONE
            } else cardHolder.followersText.text = context.getString(R.string.followers_count,
                    organization.followers_count)
            cardHolder.nameText.text = organization.name
            // A null category leaves typeText as inflated.
            if (organization.category != null) cardHolder.typeText.text = organization.category!!
                    .title

            cardHolder.mainCard.setOnClickListener(MyClickListener(this, organization))
            // isFollowed picks both colour and label: accent with the unfollow text when followed,
            // gray with the follow text otherwise.
            if (organization.isFollowed) {
                ViewStyler.applyTextColor(context,
                        R.color.accent,
                        cardHolder.followButton)
                cardHolder.followButton.text = context.getString(R.string.unfollow_organization)
            } else {
                ViewStyler.applyTextColor(context,
                        R.color.dark_gray_text,
                        cardHolder.followButton)
                cardHolder.followButton.text = context.getString(R.string.follow_organization)
            }
            cardHolder.followButton.setOnClickListener(MyOtherClickListener(this,
                    organization,
                    cardHolder))
            // Tapping the picture also opens the organization; name must be non-null for the !!.
            cardHolder.coverImage.setOnClickListener {
                openOrganization(organization.id.toString(),
                        organization.name!!)
            }
        }
    }

    /**
     * Records a component entry for the Org section and list type, with the organization name in
     * the type= parameter, then opens OrganizationActivity with id as org_id.
     */
    fun openOrganization(id: String, name: String) {
        tracker.insertComponent(HomeSection.Org.name,
                ListType.Org.name,
                "type=$name",
                " مؤسسات قد تهتم بمتابعتها",
                " Org")
        val intent = Intent(context, OrganizationActivity::class.java)
        intent.putExtra("org_id", id)
        context.startActivity(intent)
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the position it was created for. onCreateViewHolder ignores the value.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        view = LayoutInflater.from(parent.context).inflate(R.layout.org_row, parent, false)
        return OrganizationHolder(view)
    }

    /**
     * Same dialog as showSignupDialog.
     */
    fun showLoginDialog() = showSignupDialog()

    /**
     * Builds a non-cancelable signup prompt. Back keys go to KindedBackKeyListener(1), the sign-up
     * text dismisses the dialog before starting SignUpActivity, and the dismiss text just closes
     * it.
     */
    fun showSignupDialog() {
        val builder = AlertDialog.Builder(context)
        val viewInflated = inflater.inflate(R.layout.signup_dialog, null)
        builder.setView(viewInflated)
        builder.setCancelable(false)
        val signIn = viewInflated.findViewById<TextView>(R.id.signup_button)
        val cancelText = viewInflated.findViewById<TextView>(R.id.dismissText)
        builder.setOnKeyListener(KindedBackKeyListener(1))
        val dialog = builder.create()
        signIn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) { dialog.dismiss(); context.startActivity(Intent(context, SignUpActivity::class.java)) }
        })
        cancelText.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        dialog.show()
    }

    /**
     * Appends and notifies only the new range. With 10 items and 5 new ones, positions 10 to 14
     * are inserted; an empty list notifies a zero-length range.
     */
    fun addItems(newData: ArrayList<Organization>) {
        val currentSize = dataSet.size
        dataSet.addAll(newData)
        notifyItemRangeInserted(currentSize, dataSet.size - currentSize)
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it by the caller show up
     * here without a notification.
     */
    fun setData(newData: ArrayList<Organization>) {
        dataSet = newData
        notifyDataSetChanged()
    }

    /**
     * Ids equal positions, so they shift when items move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    open class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class OrganizationHolder(itemView: View) : BaseHolder(itemView) {
        val coverImage: ImageView
        var typeText: TextView
        var followersText: TextView
        var descriptionText: TextView
        var nameText: TextView
        @JvmField
        var followButton: TextView
        var progressLayout: FrameLayout
        var mainCard: CardView

        init {
            coverImage = itemView.findViewById(R.id.image_view_cover)
            nameText = itemView.findViewById(R.id.org_name)
            typeText = itemView.findViewById(R.id.org_type)
            descriptionText = itemView.findViewById(R.id.org_decs)
            followersText = itemView.findViewById(R.id.followers_count)
            followButton = itemView.findViewById(R.id.follow_org)
            progressLayout = itemView.findViewById(R.id.image_progress)
            mainCard = itemView.findViewById(R.id.main_card_view)
        }
    }

    internal inner class MyClickListener(private var cardAdapter: OrganizationListAdapter,
                                         private var organization: Organization) : View.OnClickListener {
        override fun onClick(view: View) {
            openOrganization(organization.id.toString(), organization.name!!)
        }

    }

    /**
     * Passes the holder captured at bind time to FollowClickListener on each tap.
     */
    private inner class MyOtherClickListener internal constructor(private val cardAdapter: OrganizationListAdapter,
                                                                  private val organization: Organization,
                                                                  private val holder: OrganizationHolder) :
            View.OnClickListener {
        override fun onClick(view: View) {
            FollowClickListener(cardAdapter, organization, this.holder).onClick(view)
        }

    }

    init {
        // Used only by showSignupDialog to inflate the dialog layout.
        inflater = LayoutInflater.from(context)
    }
}
