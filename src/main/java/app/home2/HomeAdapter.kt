/*
 * Drives the home screen list. Position 0 is an image slider fed from images, and each later
 * position renders one Section from dataSet. For a section, a shared layout is inflated and only
 * the recycler or card that matches the section's layout name is shown. The section's items are
 * converted into the model types that the blog, career and organization adapters take, and the
 * buttons get listeners built from the section's option string. The open* methods parse such
 * option strings with extractValue and extractNumbers, write the results into static fields on the
 * target activity, and only then start it.
 */
package app.home2

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.denzcoskun.imageslider.ImageSlider
import com.denzcoskun.imageslider.models.SlideModel
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.BlogSearchActivity
import com.nortetra.androidfor9a.blog.details.BlogActivity
import com.nortetra.androidfor9a.career.CareerDirectoryActivity
import com.nortetra.androidfor9a.jobs.JobsActivity
import com.nortetra.androidfor9a.models.BlogModel
import com.nortetra.androidfor9a.models.Career
import com.nortetra.androidfor9a.models.IdTitle
import com.nortetra.androidfor9a.models.Organization
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.org.OrganizationDirectoryActivity
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity
import app.home.ListType
import app.comments.BlogItemAdapter
import app.career2.CareerAdapter
import app.adapters.OrganizationListAdapter
import app.screens.SearchResultClickListener
import app.screens.ProfileResultClickListener
import app.blog2.Section
import app.blog2.Blog
import app.ui.Constants
import app.base.BaseActivity.ViewHelpers

/**
 * Adapter positions are shifted by one from dataSet: position 0 is the slider, and position n
 * shows dataSet[n - 1].
 */
class HomeAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var dataSet = arrayListOf<Section>()
    /**
     * Slides handed to the slider each time position 0 is bound.
     */
    val images: ArrayList<SlideModel> = ArrayList()
    /**
     * Runs parallel to images: HomeItemClickListener looks up the tapped slide's index in this
     * list, so each slide needs a key at the same index.
     */
    val optionKeys: ArrayList<String> = ArrayList()

    init {
        // Obtains the layout inflater for this context.
        LayoutInflater.from(context)
    }

    /**
     * View type for the slider row; onCreateViewHolder treats every other value as a section row.
     */
    val SLIDER_TYPE = 1

    /**
     * Common base, so onBindViewHolder can cast any holder first and then pick the concrete type
     * by position.
     */
    open class ViewHolderBase(view: View) : RecyclerView.ViewHolder(view)

    class SliderHolder(view: View) : ViewHolderBase(view) {
        val imageSlider: ImageSlider = view.findViewById(R.id.image_slider)
    }

    /**
     * Holds the container into which each section's inflated content is added.
     */
    class RowHolder(view: View) : ViewHolderBase(view) {
        val relativeLayout: RelativeLayout = view.findViewById(R.id.relative_layout)
    }

    /**
     * One extra row for the slider, so an empty dataSet still yields one item.
     */
    override fun getItemCount(): Int {
        return dataSet.size + 1
    }

    /**
     * Position 0 always gets SLIDER_TYPE; every other row uses its section's size as its view
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) SLIDER_TYPE else dataSet[position - 1].size
    }

    /**
     * Position 0 resets the slider's images and click listener on every bind. Other rows are built
     * only while the holder's container has no children. A holder that already holds content keeps
     * it, because nothing here removes the old children.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolderBase
        if (position == 0) {
            val sliderHolder = vh as SliderHolder
            sliderHolder.imageSlider.setImageList(images)
            sliderHolder.imageSlider.setItemClickListener(HomeItemClickListener(this))
        } else {
            val sec = if (position == 0) {
                Section("", "", 0, "", "", arrayListOf())
            } else {
                dataSet[position - 1]
            }
            val rowHolder = vh as RowHolder
            // A layout name that matches none of the branches adds nothing, so the container stays
            // empty and this check passes again on the next bind.
            if (rowHolder.relativeLayout.childCount == 0) {
                val layout = sec.layout
                // A null items list becomes an empty one, so the loops below run zero times.
                val items = sec.items ?: arrayListOf()
                val name = sec.title
                val option = sec.option
                val subTitle = sec.subtitle
                val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated without a parent, so the XML root's layout_* attributes are not
                // applied; the view is attached later through addView.
                val view: View = inflater.inflate(R.layout.home_recycler, null)
                val header_home: TextView = view.findViewById(R.id.home_header)
                val opportunityRecycler =
                    view.findViewById<RecyclerView>(R.id.opportunity_grid_recycler_view)
                val learnRecycler = view.findViewById<RecyclerView>(R.id.learn_recycler_view)
                val careerRecycler = view.findViewById<RecyclerView>(R.id.career_recycle_view)
                val main_layout_1 = view.findViewById<LinearLayout>(R.id.main_layout_1)
                val recyclerView = view.findViewById<RecyclerView>(R.id.org_recycler)
                val searchLayout = view.findViewById<CardView>(R.id.search_layout)
                val title = view.findViewById<TextView>(R.id.search_title)
                val mainTitle = view.findViewById<TextView>(R.id.main_title)
                val img_main = view.findViewById<ImageView>(R.id.podcast_img_main)
                val button = view.findViewById<TextView>(R.id.show_all_button)
                // Each branch shows main_layout_1 and exactly one list, hides the others, and then
                // attaches the view. The layout string is compared with the ListType enum names.
                if (layout == ListType.Grid.name) {
                    main_layout_1.visibility = View.VISIBLE
                    opportunityRecycler.visibility = View.VISIBLE
                    learnRecycler.visibility = View.GONE
                    careerRecycler.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    searchLayout.visibility = View.GONE
                    val adapter = OpportunityAdapter(context, subTitle)
                    opportunityRecycler.adapter = adapter
                    // A single-column grid, so the cards stack vertically.
                    opportunityRecycler.layoutManager = GridLayoutManager(context, 1)
                    // The click listener receives the same items list that becomes the adapter's
                    // data below.
                    adapter.itemClickListener = ResultCardClickListener(
                        opportunityRecycler,
                        this@HomeAdapter,
                        items
                    )
                    button.setOnClickListener(
                        SectionClickListener(
                            subTitle,
                            this@HomeAdapter, option
                        )
                    )
                    header_home.text = name
                    // Data is set after the listener and layout manager are in place;
                    // notifyDataSetChanged then redraws the whole list.
                    adapter.dataSet = items
                    adapter.notifyDataSetChanged()
                    rowHolder.relativeLayout.addView(view)
                } else if (layout == ListType.HorizontalList.name) {
                    main_layout_1.visibility = View.VISIBLE
                    opportunityRecycler.visibility = View.GONE
                    learnRecycler.visibility = View.VISIBLE
                    careerRecycler.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    searchLayout.visibility = View.GONE
                    learnRecycler.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    val adapterBlog = BlogItemAdapter(context)
                    header_home.text = name
                    adapterBlog.clickListener = ItemLayoutClickListener(
                        learnRecycler,
                        this@HomeAdapter,
                        items
                    )
                    learnRecycler.adapter = adapterBlog
                    // Each section item becomes a BlogModel that carries only its category, image,
                    // id, title and short description.
                    val models = ArrayList<BlogModel>()
                    for (blog in items) {
                        val model = BlogModel()
                        model.category.id = blog.categoryId.toInt()
                        model.category.title = blog.categoryName
                        model.image.name = blog.imageName
                        model.image.folder = blog.imageFolder
                        model.id = blog.id.toInt()
                        model.title = blog.title
                        model.description = blog.shortDesc
                        models.add(model)
                    }
                    adapterBlog.setItems(models)
                    button.setOnClickListener(
                        SectionClickListener(
                            subTitle,
                            this@HomeAdapter, option
                        )
                    )
                    rowHolder.relativeLayout.addView(view)
                } else if (layout == ListType.Career.name) {
                    main_layout_1.visibility = View.VISIBLE
                    opportunityRecycler.visibility = View.GONE
                    learnRecycler.visibility = View.GONE
                    careerRecycler.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                    searchLayout.visibility = View.GONE
                    val careerAdapter = CareerAdapter(context)
                    val careers = ArrayList<Career>()
                    // Colors alternate by item index: indices 0 and 2 take #F1C97C, and 1 and 3
                    // take #36595b. The list has entries for four items.
                    val colors = arrayListOf(
                        *arrayOf(
                            "#F1C97C",
                            "#36595b",
                            "#F1C97C",
                            "#36595b"
                        )
                    )
                    var i = 0
                    for (blog in items) {
                        val career = Career()
                        // Each career carries a one-element category list built from the item's
                        // category id and name, with an empty third field.
                        val categories = arrayListOf(
                            IdTitle(
                                blog.categoryId.toInt(),
                                blog.categoryName,
                                ""
                            )
                        )
                        career.category = categories
                        career.id = blog.id.toInt()
                        career.title = blog.title
                        career.color = colors[i]
                        career.shortDescription = blog.shortDesc
                        careers.add(career)
                        i++
                    }
                    header_home.text = name
                    careerRecycler.adapter = careerAdapter
                    // New careers go after whatever the adapter already holds. For example, 0
                    // existing plus 3 new notifies a range that starts at 0 with a count of 3.
                    val startIndex = careerAdapter.careers.size
                    careerAdapter.careers.addAll(careers)
                    careerAdapter.notifyItemRangeInserted(
                        startIndex,
                        careerAdapter.careers.size - startIndex
                    )
                    // Show-all here uses SearchResultClickListener with a fixed 1 in place of the
                    // subtitle.
                    button.setOnClickListener(
                        SearchResultClickListener(
                            1,
                            this@HomeAdapter, option
                        )
                    )
                    rowHolder.relativeLayout.addView(view)
                } else if (layout == ListType.Org.name) {
                    main_layout_1.visibility = View.VISIBLE
                    recyclerView.visibility = View.VISIBLE
                    opportunityRecycler.visibility = View.GONE
                    learnRecycler.visibility = View.GONE
                    careerRecycler.visibility = View.GONE
                    searchLayout.visibility = View.GONE
                    recyclerView.layoutManager = GridLayoutManager(context, 1)
                    val organizationListAdapter = OrganizationListAdapter(context)
                    header_home.text = name
                    recyclerView.adapter = organizationListAdapter
                    val organizations = ArrayList<Organization>()
                    for (blog in items) {
                        val org = Organization()
                        // The category id and title come from the item's own id and title, not
                        // from its category fields.
                        org.category.id = blog.id.toInt()
                        org.category.title = blog.title
                        org.id = blog.id.toInt()
                        org.name = blog.title
                        org.description = blog.shortDesc
                        org.profilePic.name = blog.imageName
                        org.profilePic.folder = blog.imageFolder
                        organizations.add(org)
                    }
                    organizationListAdapter.dataSet = organizations
                    organizations.size
                    organizationListAdapter.notifyDataSetChanged()
                    // Show-all uses ProfileResultClickListener with a fixed 1 and the section's
                    // option.
                    button.setOnClickListener(
                        ProfileResultClickListener(
                            1,
                            this@HomeAdapter, option
                        )
                    )
                    rowHolder.relativeLayout.addView(view)
                } else if (layout == ListType.Search.name ||
                    layout == ListType.PodCast.name
                ) {
                    // Search and PodCast rows hide the lists and show only the card; a subtitle of
                    // podCast decides which content fills it.
                    main_layout_1.visibility = View.GONE
                    searchLayout.visibility = View.VISIBLE

                    // This branch reads items[0], so a podcast section needs at least one item.
                    // The title, description and image are filled only when that item has a
                    // non-empty image name. The header is set either way.
                    if (subTitle == "podCast") {
                        header_home.text = name
                        img_main.visibility = View.VISIBLE
                        val blog = items[0]
                        if (blog.imageName != null && blog.imageName.isNotEmpty()) {
                            var ImageUrl = ""
                            // Constants.imageUrl gets fixed size strings plus the item's image
                            // name and folder, and the result is loaded into img_main as a
                            // circular image.
                            ImageUrl = Constants.imageUrl(
                                "510",
                                "300",
                                "100",
                                blog.imageName,
                                blog.imageFolder
                            )
                            mainTitle.text = blog.title
                            title.text = blog.shortDesc

                            ViewHelpers.loadImageCircular(
                                context,
                                ImageUrl,
                                img_main
                            )
                            header_home.text = name
                        }
                        searchLayout.setOnClickListener(ClickListener(0, this, option))
                    } else {
                        // Other search rows show a fixed header and, as the title, the value part
                        // of the option. For example, the option term:java shows java.
                        img_main.visibility = View.GONE
                        header_home.text = "شاهد اخر نتائج بحثك"
                        title.text = extractValue(option)
                        searchLayout.setOnClickListener(SectionClickListener(subTitle, this, option))
                    }

                    rowHolder.relativeLayout.addView(view)
                }
            }
        }
    }

    /**
     * View type 1 inflates the slider layout; any other type inflates the row layout with the
     * parent's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: ViewHolderBase
        if (viewType == SLIDER_TYPE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.slider_home, parent, false)
            vh = SliderHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_main_for_you, parent, false)
            vh = RowHolder(view)
        }
        return vh
    }

    /**
     * Only the first matching key is applied, checked in the order type, country, term. For
     * example, an option that contains both type and term sets only typeFilter. An option that
     * matches none still starts the activity, with the static filters unchanged.
     */
    fun openOrganizationDirectory(option: String) {
        val intent = Intent(context, OrganizationDirectoryActivity::class.java)
        when {
            option.contains("type") -> {
                extractValue(option)
                OrganizationDirectoryActivity.searchTerm
                OrganizationDirectoryActivity.typeFilter = extractValue(option)
            }
            option.contains("country") -> {
                OrganizationDirectoryActivity.searchTerm
                OrganizationDirectoryActivity.locationFilter = extractValue(option)
            }
            option.contains("term") -> {
                OrganizationDirectoryActivity.searchTerm
                OrganizationDirectoryActivity.searchTerm = extractValue(option)
            }
        }
        context.startActivity(intent)
    }

    companion object {
        // Joins all digits of the option into one number.
        @JvmStatic
        fun extractNumbers(option: String): java.util.ArrayList<Int> {
            // Always returns a one-element list. For example, category=12&upComing gives the
            // digits 12 and so [12], while ids:3,7 gives [37]. An option with no digits, or with
            // more digits than an Int holds, makes parseInt throw NumberFormatException.
            val numbers = java.util.ArrayList<Int>()
            val out = StringBuilder()
            for (i in option.indices) {
                val character = option[i]
                if (Character.isDigit(character)) {
                    out.append(character)
                }
            }
            numbers.add(Integer.parseInt(out.toString()))
            return numbers
        }

        // Returns the part after the last ':' (or '=' when there is no ':').
        @JvmStatic
        fun extractValue(option: String): String {
            // split keeps every piece, so last() takes what follows the final separator. For
            // example, a=b:c gives c, and term=java gives java. A string with neither sign comes
            // back whole.
            val string = if (option.contains(":")) {
                option.split(":")
            } else {
                option.split("=")
            }
            return string.last()
        }

        fun openBlog(homeAdapter: HomeAdapter, blog: Blog) {
            val intent = Intent(homeAdapter.context, BlogActivity::class.java)
            // The blog id goes in as an Int under blog_id, and its featured value under save.
            intent.putExtra("blog_id", blog.id.toInt())
            intent.putExtra("save", blog.featured)
            homeAdapter.context.startActivity(intent)
        }

        fun openOpportunity(homeAdapter: HomeAdapter, opportunity: Int, featured: Boolean) {
            val intent = Intent(homeAdapter.context, OpportunityActivityNew::class.java)
            // The opportunity id and featured flag go in under opportunity_id and save.
            intent.putExtra("opportunity_id", opportunity)
            intent.putExtra("save", featured)
            homeAdapter.context.startActivity(intent)
        }
    }

    /**
     * Unlike the when-based openers, each key is tested on its own, so one option can set several
     * fields to the same extracted value. For example, featured_type:3 sets both blogId and
     * feature to 3.
     */
    fun openBlogSearch(option: String) {
        val intent = Intent(context, BlogSearchActivity::class.java)
        if (option.contains("type")) {
            BlogSearchActivity.blogId
            BlogSearchActivity.blogId = extractValue(option)
        }
        if (option.contains("term")) {
            BlogSearchActivity.blogId
            BlogSearchActivity.searchTerm = extractValue(option)
        }
        if (option.contains("featured")) {
            BlogSearchActivity.blogId
            BlogSearchActivity.feature = extractValue(option)
        }
        context.startActivity(intent)
    }

    fun openOpportunitySearch(option: String) {
        val intent = Intent(context, OpportunitySearchActivity::class.java)
        // The first matching key wins, in the order listed. A category option also sets
        // isUpcomingFilter when it contains upComing; for example, category=4&upComing adds [4]
        // and turns that flag on. The list fields are only appended to here, so earlier values
        // stay in them.
        when {
            option.contains("category") -> {
                val category = extractNumbers(option)
                if (option.contains("upComing")) {
                    OpportunitySearchActivity.isUpcomingFilter = true
                    OpportunitySearchActivity.opportunityTypeIds.addAll(category)
                } else {
                    OpportunitySearchActivity.opportunityTypeIds.addAll(category)
                }
            }
            option.contains("term") -> {
                OpportunitySearchActivity.isInForeground
                OpportunitySearchActivity.searchQuery = extractValue(option)
            }
            option.contains("featured") -> {
                OpportunitySearchActivity.isFeaturedFilter = true
            }
            option.contains("open") -> {
                OpportunitySearchActivity.isOpenFilter = true
            }
            // Reached only when the option has upComing but none of the keys checked above it.
            option.contains("upComing") -> {
                OpportunitySearchActivity.isUpcomingFilter = true
            }
            option.contains("noEdu") -> {
                OpportunitySearchActivity.isNoEduFilter = true
            }
            option.contains("remote") -> {
                OpportunitySearchActivity.isRemoteFilter = true
            }
            option.contains("country") -> {
                // The single extracted country is wrapped in a list and appended.
                val strings = ArrayList<String>()
                strings.add(extractValue(option))
                OpportunitySearchActivity.countryNames.addAll(strings)
            }
        }
        context.startActivity(intent)
    }

    fun openSpecialitySearch(queryOption: String) {
        val intent = Intent(context, SpecialitySearchActivity::class.java)
        if (queryOption.contains("term")) {
            SpecialitySearchActivity.filterItems
            SpecialitySearchActivity.searchTerm = extractValue(queryOption)
        }
        if (queryOption.contains("type")) {
            SpecialitySearchActivity.filterItems
            SpecialitySearchActivity.typeFilter = extractValue(queryOption)
        }
        if (queryOption.contains("market")) {
            SpecialitySearchActivity.filterItems
            SpecialitySearchActivity.marketFilter = extractValue(queryOption)
        }
        if (queryOption.contains("skills")) {
            SpecialitySearchActivity.filterItems
            SpecialitySearchActivity.skillsFilter = extractValue(queryOption)
        }
        if (queryOption.contains("cost")) {
            SpecialitySearchActivity.filterItems
            SpecialitySearchActivity.costFilter = extractValue(queryOption)
        }
        context.startActivity(intent)
    }

    fun openCareerDirectory(queryOption: String) {
        val intent = Intent(context, CareerDirectoryActivity::class.java)
        // speciality and type both feed fieldIds. Every id key is parsed with extractNumbers, and
        // only term uses extractValue. Keys are tested in order, and the first match wins.
        when {
            queryOption.contains("speciality") -> {
                val ids = extractNumbers(queryOption)
                CareerDirectoryActivity.fieldIds.addAll(ids)
            }
            queryOption.contains("type") -> {
                val ids = extractNumbers(queryOption)
                CareerDirectoryActivity.fieldIds.addAll(ids)
            }
            queryOption.contains("salary") -> {
                val ids = extractNumbers(queryOption)
                CareerDirectoryActivity.salaryIds.addAll(ids)
            }
            queryOption.contains("demand") -> {
                val ids = extractNumbers(queryOption)
                CareerDirectoryActivity.demandIds.addAll(ids)
            }

            queryOption.contains("scientific") -> {
                val ids = extractNumbers(queryOption)
                CareerDirectoryActivity.scientificIds.addAll(ids)
            }
            queryOption.contains("skills") -> {
                val ids = extractNumbers(queryOption)
                CareerDirectoryActivity.skillIds.addAll(ids)
            }
            queryOption.contains("term") -> {
                CareerDirectoryActivity.isForeground
                CareerDirectoryActivity.searchKeyword = extractValue(queryOption)
            }
        }
        context.startActivity(intent)
    }

    fun openJobs(queryOption: String) {
        val intent = Intent(context, JobsActivity::class.java)
        // The first match wins, in the order category, term, remote, country, years_of_experience.
        // The country value is appended to selectedTypes, and the years_of_experience value is
        // stored in location.
        when {
            queryOption.contains("category") -> {
                val fields = extractNumbers(queryOption)
                JobsActivity.selectedFieldIds.addAll(fields)
            }
            queryOption.contains("term") -> {
                JobsActivity.searchKeyword
                JobsActivity.searchKeyword = extractValue(queryOption)
            }
            queryOption.contains("remote") -> {
                JobsActivity.remoteOnly = true
            }
            queryOption.contains("country") -> {
                val strings = ArrayList<String>()
                strings.add(extractValue(queryOption))
                JobsActivity.selectedTypes.addAll(strings)
            }
            queryOption.contains("years_of_experience") -> {
                JobsActivity.searchKeyword
                JobsActivity.location  = extractValue(queryOption)
            }
        }

        context.startActivity(intent)
    }

    /**
     * Inserts at an existing dataSet index (0 to size-1); a position equal to size or beyond, or
     * any position into an empty list, appends the section.
     */
    fun insertItem(position: Int, sec : Section){
        // A negative position also takes this branch, and add then throws
        // IndexOutOfBoundsException.
        if(position <= dataSet.size-1) {
            dataSet.add(position, sec)
            notifyItemInserted(position)
        } else {
            dataSet.add(sec)
            notifyItemInserted(dataSet.size)
        }
    }

}
