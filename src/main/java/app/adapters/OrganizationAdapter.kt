/*
 * Adapter showing each Organization as a row_organization card with its name and, when present,
 * its profile picture loaded by Glide. Tapping the card or the picture opens OrganizationActivity
 * for that organization, passing its id as the string extra org_id.
 */
package app.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.Constants
import com.bumptech.glide.Glide
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.Organization
import com.nortetra.androidfor9a.org.OrganizationActivity

class OrganizationAdapter(@JvmField var context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    var dataSet: ArrayList<Organization> = ArrayList()

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder = holder as BaseHolder
        // Only an exact OrganizationHolder is bound; the cast above throws for holders that are
        // not a BaseHolder.
        if (baseHolder.javaClass == OrganizationHolder::class.java) {
            val cardHolder = holder as OrganizationHolder
            val organization = dataSet!![position]
            cardHolder.nameText.setText(organization.name)
            // profilePic itself must be non-null or the !! throws. A null or empty name skips the
            // load and leaves the image view as it was.
            if (organization.profilePic!!.name != null && organization.profilePic!!.name!!.length > 0) {
                var picUrl: String? = ""
                // Every organization's URL is built from the same fixed arguments and the
                // "organization" folder; only the picture name varies.
                picUrl = Constants.getImageUrlStatic("500",
                        "300",
                        "100",
                        organization.profilePic!!.name,
                        "organization")
                Glide.with(context).load(picUrl).into(cardHolder.imageView)
            }
            cardHolder.cardView.setOnClickListener(MyClickListener(this, organization))
            cardHolder.imageView.setOnClickListener(MyOtherClickListener(this, organization))
        }
    }

    /**
     * The id goes in as a String extra under org_id, and startActivity uses the adapter's context.
     */
    fun openOrganization(organization: Organization) {
        val intent = Intent(context, OrganizationActivity::class.java)
        intent.putExtra("org_id", organization.id.toString())
        context.startActivity(intent)
    }

    /**
     * viewType is ignored; every row is an OrganizationHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        view = LayoutInflater.from(parent.context).inflate(R.layout.row_organization, parent, false)
        return OrganizationHolder(view)
    }

    open class BaseHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    internal class OrganizationHolder(itemView: View) : BaseHolder(itemView) {
        var imageView: ImageView
        var cardView: CardView
        var nameText: TextView

        init {
            nameText = itemView.findViewById(R.id.tv_text)
            imageView = itemView.findViewById(R.id.image_View_pic)
            cardView = itemView.findViewById(R.id.org_card_view)
        }
    }

    /**
     * Attached to the card view. The cardAdapter parameter is stored, but the call goes through
     * the enclosing adapter.
     */
    internal inner class MyClickListener(private var cardAdapter: OrganizationAdapter,
                                         private var organization: Organization) : View.OnClickListener {
        override fun onClick(view: View?) {
            openOrganization(organization)
        }

    }

    /**
     * Attached to the picture, with the same effect as MyClickListener.
     */
    private inner class MyOtherClickListener internal constructor(private val cardAdapter: OrganizationAdapter,
                                                                  private val organization: Organization) :
            View.OnClickListener {
        override fun onClick(view: View?) {
            openOrganization(organization)
        }

    }

    init {
        inflater = LayoutInflater.from(context)
    }
}
