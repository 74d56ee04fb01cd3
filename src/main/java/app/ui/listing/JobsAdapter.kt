/*
 * Binds Organization2 records into job cards and routes taps on the cover, the card body and the
 * bookmark button to listener classes built with this adapter. Each bind sets the title, the
 * organization text and a combined job-type/location line, loads a cover image when folder is set,
 * and picks the bookmark icon from featured. openCategoryJobs records a category section through
 * DbHelper, sets opened and starts OpportunityActivityNew. showSignupDialog builds a
 * non-cancelable sign-up prompt.
 */
package app.ui.listing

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
import app.base.BaseActivity
import app.base.DbHelper
import app.blog2.Organization2
import app.home.HomeSection
import app.home.ListType
import app.ui.clicks.DialogDismissListener
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import text.StringBuilders

class JobsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var items: ArrayList<Organization2> = ArrayList()
    @JvmField
    var context: Context
    private val inflater: LayoutInflater
    var opened = false
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class JobViewHolder(view: View) : BaseViewHolder(view) {
        val coverImage: ImageView
        @JvmField
        val bookmarkButton: ImageView
        val jobName: TextView
        val orgName: TextView
        val imageProgress: FrameLayout
        val mainItemLayout: CardView
        val countryJobField: TextView

        init {
            coverImage = view.findViewById(R.id.image_view_cover)
            bookmarkButton = view.findViewById(R.id.fab_pin)
            jobName = view.findViewById(R.id.tv_job_name)
            orgName = view.findViewById(R.id.tv_org_name)
            imageProgress = view.findViewById(R.id.image_progress)
            mainItemLayout = view.findViewById(R.id.main_item_layout)
            countryJobField = view.findViewById(R.id.country_jobField)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as JobViewHolder
        val organization = items[position]
        // Throws if the id string is not an integer.
        val id = organization.id.toInt()
        val name = organization.name
        // The fields are used in these roles: logo is shown as the organization name, imageUrl as
        // the job type, countryId as the location, and folder as the cover image source.
        val company = organization.logo
        val folder = organization.folder
        val jobType = organization.imageUrl
        val location = organization.countryId
        var countryJobField = ""
        // For example, job type "Part time" and location "Dubai" give "Part time | Dubai". If one
        // side is empty, the other shows alone. If both are empty, the line stays "" and is hidden
        // below.
        when {
            jobType.isEmpty() -> countryJobField = location
            location.isEmpty() -> countryJobField = jobType
            jobType.isNotEmpty() && location.isNotEmpty() -> countryJobField = jobType + " | " + location
        }

        if (jobType.isEmpty() && location.isEmpty()) {
            item.countryJobField.visibility = View.GONE
        } else {
            item.countryJobField.visibility = View.VISIBLE
            item.countryJobField.text = countryJobField
        }


        item.jobName.text = name
        item.orgName.text = company
        // An empty folder skips the image load entirely.
        if (folder.isNotEmpty()) {
            BaseActivity.ViewHelpers.loadImageWithLoader(item.coverImage.context,
                folder,
                item.coverImage,
                item.imageProgress)
        }
        // The cover and body listeners get the numeric id and the record. The bookmark listener
        // also receives the holder.
        item.coverImage.setOnClickListener(JobItemClickListener(this, id, organization))
        item.mainItemLayout.setOnClickListener(JobItemActionListener(this, id, organization))
        item.bookmarkButton.setOnClickListener(JobClickListener(this, organization, item))
        // featured chooses the filled or outline bookmark icon. Both branches set it, so a
        // recycled card's icon always matches its record.
        if (organization.featured)
            item.bookmarkButton.setImageDrawable(context.resources.getDrawable(R.drawable.bookmark))
        else {
            item.bookmarkButton.setImageDrawable(context.resources.getDrawable(R.drawable.bookmark_outline))
        }

    }

    /**
     * Stores a Jobs grid section whose key and Arabic and English titles are built with
     * StringBuilders.build from categoryID and categoryName. It then opens the opportunity screen
     * for jobId as a job, passing save through.
     */
    fun openCategoryJobs(
        categoryID: String,
        jobId: Int,
        categoryName: String,
        save: Boolean,
    ) {
        val repository = DbHelper()
        repository.insertComponent(HomeSection.Jobs.name,
            ListType.Grid.name,
            StringBuilders.build("category:", categoryID),
            StringBuilders.build(" أحدث الوظائف في مجال ", categoryName),
            StringBuilders.build(" Recent Jobs in ", categoryName))


        // Set before the activity starts, so it reads true from the moment the screen is opened.
        opened = true
        val intent = Intent(context, OpportunityActivityNew::class.java)
        intent.putExtra("jobId", jobId)
        intent.putExtra("is_Job", true)
        intent.putExtra("save", save)


        context.startActivity(intent)
    }

    init {
        this.context = context
        inflater = LayoutInflater.from(context)
    }

    /**
     * viewType is ignored. Every row is a JobViewHolder inflated from jobs_ooprtunity.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.jobs_ooprtunity, parent, false)
        return JobViewHolder(view)
    }

    /**
     * With setCancelable(false), dismissal depends on BackKeyListener and the two text listeners.
     * The AlertDialog is created before those listeners are attached because both of them take the
     * dialog instance.
     */
    fun showSignupDialog() {
        val builder = AlertDialog.Builder(context)
        val view = inflater.inflate(R.layout.signup_dialog, null)
        builder.setView(view)
        builder.setCancelable(false)
        val singupButton = view.findViewById<View>(R.id.signup_button) as TextView
        val dismissText = view.findViewById<View>(R.id.dismissText) as TextView
        builder.setOnKeyListener(BackKeyListener())
        val alertDialog = builder.create()
        singupButton.setOnClickListener(
            DispatchClickListener(
                0,
                alertDialog,
                this
            )
        )
        dismissText.setOnClickListener(DialogDismissListener(2, alertDialog))
        alertDialog.show()
    }
}
