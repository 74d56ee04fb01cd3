/*
 * Binds each card to a recycled row and builds the editor sheets that its add and swipe actions
 * open. onBindViewHolder first resets the row, then lets the card type choose the nested adapter,
 * the layout direction and the listeners, and it attaches swipe handling only to education, work,
 * course, project and languages. Each show dialog method builds its sheet through newSheet and
 * prefills it on edit. It passes Ref holders both to the select listeners, which write them, and
 * to the save listener, so all of them see the same choice. Apart from the city list, every
 * spinner list starts with a placeholder at index 0 that every select listener ignores, and any
 * failure while building a sheet ends in a system-error toast.
 */
package adapters

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.AppAnalytics
import app.base.AppAnalytics.ServiceHelper
import app.comments.ActionClickListener
import app.comments.CommentReplyClickListener
import app.comments.MultiActionClickListener
import app.home.ViewClickListener
import app.model2.FilterItem
import app.opportunity.OpportunityClickListener
import app.opportunity.listeners.FilterApplyClickListener
import app.profile.ui.CardsCallback
import app.ui.Constants
import app.ui.clicks.NavigationClickListener
import app.ui.selection.FilterAdapter
import app.util2.ServiceLocator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.profile.ProfileActivity
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.home2.MultiActionClickListener as MultiActionClickListener2
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.models.IdTitle
import com.nortetra.androidfor9a.profile.models.Cards
import com.nortetra.androidfor9a.profile.models.ProfileData
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import kotlin.jvm.internal.Ref

/**
 * The profile's cards (ProfileActivity's main list): one row per card of user-profile/cards with
 * its header, the add button of its editor and its entries in a nested list that a swipe edits or
 * deletes (SwipeDeleteCallback). The editors are bottom sheets whose save listeners post through
 * send/sendEdit/saveCard2/sendEditCard to user-profile/save-card; the cards load again afterwards.
 */
class CardsAdapter(@JvmField var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used by onCreateViewHolder for the rows and by newSheet for the editor layouts, and it is
     * made from the same context the adapter was given.
     */
    @JvmField
    var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Cards shown one per row, indexed by adapter position; whoever replaces or fills this list
     * must notify the adapter, since nothing in this class does. Entry lists inside a card are
     * changed in place by the skill tap and by the swipe deletes.
     */
    var dataSet = ArrayList<Cards>()

    // the skills search fills this list (SkillsSearchCallback); the sheets show it through termsAdapter
    @JvmField
    var termsList = ArrayList<String>()

    /**
     * Wraps termsList itself, so SkillsSearchCallback refills that same list and calls
     * notifyDataSetChanged; assigning a new list to termsList would leave this adapter showing the
     * old one.
     */
    @JvmField
    var termsAdapter: ArrayAdapter<String> = ArrayAdapter(context, android.R.layout.simple_list_item_1, termsList)

    override fun getItemCount() = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every card uses the same row layout; the type only changes what onBindViewHolder puts
        // into it.
        return CardViewHolder(inflater.inflate(R.layout.profile_card_item, parent, false))
    }

    /**
     * Rows are recycled across card types, so every view the switch below may change is reset to
     * its default first, and any swipe helper left from the previous card is detached before a new
     * one may be attached.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is CardViewHolder) return
        val item = dataSet[position]
        holder.titleView.text = item.header
        // The empty placeholder shows only when the card has no entries; the skill tap and the
        // swipe deletes show it again after removing the last one.
        holder.emptyLayout.visibility = if (item.data.isEmpty()) View.VISIBLE else View.GONE
        holder.descriptionView.visibility = View.GONE
        holder.testButton.visibility = View.GONE
        holder.coursesLink.visibility = View.GONE
        holder.addButton.visibility = View.VISIBLE
        // Set again on every bind because the skills branch swaps in a horizontal manager; without
        // this, a recycled skills row would lay out another card's entries sideways.
        holder.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Detaching first means a row never carries two helpers, and a row that becomes the
        // overview, skills or test card no longer reacts to swipes meant for the previous card.
        holder.touchHelper?.attachToRecyclerView(null)
        holder.touchHelper = null

        // The card type chooses the nested adapter and the listeners; any type other than the six
        // named ones falls into the test branch.
        when (item.type) {
            "overview" -> {
                // Cleared so that a recycled row does not keep showing another card's entries
                // under the overview text.
                holder.listView.adapter = null
                if (item.data.isNotEmpty()) {
                    holder.descriptionView.visibility = View.VISIBLE
                    // Only the first entry is shown, with its description parsed from HTML markup
                    // into styled text.
                    holder.descriptionView.text = Html.fromHtml(item.data[0].description)
                }
                holder.addButton.setOnClickListener(OpportunityClickListener(1, this, item))
            }
            "education" -> {
                val adapter = EducationAdapter(context)
                // The nested adapter gets the card's own entry list, and the same card is passed
                // to the swipe callback and to the add listener below.
                adapter.dataSet = item.data
                holder.listView.adapter = adapter
                attachSwipe(holder, item)
                holder.addButton.setOnClickListener(EducationSkillClickListener(this, item, adapter))
            }
            "work" -> {
                val adapter = WorkAdapter(context)
                adapter.items = item.data
                holder.listView.adapter = adapter
                attachSwipe(holder, item)
                holder.addButton.setOnClickListener(CardItemClickListener(this, item, adapter))
            }
            "course" -> {
                val adapter = CertificateAdapter(context)
                adapter.dataSet = item.data
                holder.listView.adapter = adapter
                attachSwipe(holder, item)
                holder.coursesLink.visibility = View.VISIBLE
                holder.coursesLink.setOnClickListener(MultiActionClickListener(3, this))
                holder.addButton.setOnClickListener(CommentReplyClickListener(2, this, item, adapter))
            }
            "project" -> {
                val adapter = ProfileAdapter(context)
                adapter.items = item.data
                holder.listView.adapter = adapter
                attachSwipe(holder, item)
                holder.addButton.setOnClickListener(ActionClickListener(this, item, adapter, 1))
            }
            "languages" -> {
                val adapter = LanguageAdapter(context)
                adapter.dataSet = item.data
                holder.listView.adapter = adapter
                attachSwipe(holder, item)
                holder.addButton.setOnClickListener(FilterApplyClickListener(this, item, adapter, 1))
            }
            "skills" -> {
                // Skills are shown as FilterItem tags built from each entry's title and id, in the
                // same order as item.data, so a tag's adapter position is also its index in
                // item.data.
                val adapter = FilterAdapter(context, "skills")
                for (skill in item.data) {
                    adapter.mItems.add(FilterItem(skill.title, skill.id, "skills"))
                }
                // a tap on a skill tag deletes that skill
                adapter.mListener = View.OnClickListener { v ->
                    val index = holder.listView.getChildAdapterPosition(v)
                    // getChildAdapterPosition gives -1 when the view is no longer bound, and the
                    // upper bound skips a stale tap after earlier removals; in either case nothing
                    // is deleted.
                    if (index >= 0 && index < item.data.size) {
                        // The server delete is sent first, then the entry leaves item.data and the
                        // tag leaves the adapter, which keeps both at the same indices; for
                        // example, tapping index 1 of three skills leaves two, and the old index 2
                        // is now at 1.
                        AppAnalytics.ServiceHelper.deleteProfileInfo(context, item.data[index].id.toString(), "skills")
                        item.data.removeAt(index)
                        adapter.removeItem(index)
                        if (item.data.isEmpty()) holder.emptyLayout.visibility = View.VISIBLE
                    }
                }
                // This replaces the vertical manager set above; the next bind of this row sets
                // vertical again.
                holder.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.listView.adapter = adapter
                holder.addButton.setOnClickListener(ViewClickListener(4, this))
            }
            else -> {
                // the personality test card: its results come from the test, so it has no editor
                holder.listView.adapter = null
                // Hidden because this branch sets no add listener; the test button takes its
                // place.
                holder.addButton.visibility = View.GONE
                holder.testButton.visibility = View.VISIBLE
                holder.testButton.setOnClickListener(NavigationClickListener(5, this))
                if (item.data.isNotEmpty()) {
                    holder.descriptionView.visibility = View.VISIBLE
                    // Entry titles are joined one per line, so titles A and B become two lines, A
                    // then B.
                    holder.descriptionView.text = item.data.joinToString("\n") { it.title }
                }
            }
        }
    }

    /**
     * Called only for the five editable types, so SwipeDeleteCallback only ever sees those types.
     * The blank ColorDrawable is recoloured and resized on each draw, and the helper is kept in
     * the holder so that the next bind can detach it.
     */
    private fun attachSwipe(holder: CardViewHolder, item: Cards) {
        val helper = ItemTouchHelper(SwipeDeleteCallback(item.type, holder.listView, item, holder.emptyLayout, this,
                AppCompatResources.getDrawable(context, R.drawable.ic_delete), ColorDrawable(),
                AppCompatResources.getDrawable(context, R.drawable.ic_edit)))
        helper.attachToRecyclerView(holder.listView)
        holder.touchHelper = helper
    }

    /**
     * Looks up each child view once per holder; if profile_card_item lacks one of these ids, the
     * null lookup fails the non-null property and creating the holder throws.
     */
    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView: TextView = view.findViewById(R.id.card_header)
        var addButton: ImageView = view.findViewById(R.id.add_card)
        var listView: RecyclerView = view.findViewById(R.id.card_items)
        var emptyLayout: LinearLayout = view.findViewById(R.id.empty_card_layout)
        var descriptionView: TextView = view.findViewById(R.id.card_description)
        var testButton: TextView = view.findViewById(R.id.test_now)
        var coursesLink: TextView = view.findViewById(R.id.courses_link)
        /**
         * Null for rows without swipe; set by attachSwipe and cleared on every bind.
         */
        var touchHelper: ItemTouchHelper? = null
    }

    /**
     * Builds every editor sheet: the layout is inflated without a parent, the shared title view
     * gets the given title, and the cancel button gets NavigationClickListener code 6 with the
     * sheet. The !! calls throw when a layout lacks card_title or cancel_button, which the calling
     * show dialog method catches and turns into a toast.
     */
    private fun newSheet(layout: Int, title: String): BottomSheetDialog {
        val sheet = BottomSheetDialog(context, R.style.DialogStyle)
        sheet.setContentView(inflater.inflate(layout, null))
        sheet.setOnShowListener(DialogShowListener())
        sheet.findViewById<TextView>(R.id.card_title)!!.text = title
        sheet.findViewById<View>(R.id.cancel_button)!!.setOnClickListener(NavigationClickListener(6, sheet))
        return sheet
    }

    /**
     * ArrayAdapter shows each item's toString() text, so IdTitle and Country items appear as
     * whatever their toString returns.
     */
    private fun <T> spinnerAdapter(items: List<T>): ArrayAdapter<T> {
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return adapter
    }

    /**
     * -1 stands for an open end and shows the until-now text; 0 means no year and leaves the view
     * as the layout set it; any other value is written out, so 2015 shows 2015.
     */
    private fun yearText(view: TextView, year: Int) {
        if (year == -1) view.text = context.getString(R.string.until_now) else if (year != 0) view.text = year.toString()
    }

    /**
     * Education editor: level (levels above 10 ask for a speciality), country and city, years
     * (the end year may be "until now"), school or university name and grade.
     */
    fun showEducationDialog(item: Cards, isEdit: Boolean, position: Int, adapter: EducationAdapter) {
        // Any exception while building ends here, such as a missing view id or a position outside
        // item.data: a toast is shown and the sheet never opens.
        try {
            val sheet = newSheet(R.layout.education_dialog, context.getString(R.string.education))
            val educationText = sheet.findViewById<TextView>(R.id.education_text)!!
            val educationSpinner = sheet.findViewById<Spinner>(R.id.education_spinner)!!
            val specialityLayout = sheet.findViewById<FrameLayout>(R.id.speciality_layout)!!
            val specialityText = sheet.findViewById<TextView>(R.id.speciality_text)!!
            val specialitySpinner = sheet.findViewById<SearchableSpinner>(R.id.speciality_spinner)!!
            val countryText = sheet.findViewById<TextView>(R.id.country_text)!!
            val countrySpinner = sheet.findViewById<Spinner>(R.id.country_spinner)!!
            val cityText = sheet.findViewById<TextView>(R.id.city_text)!!
            val citySpinner = sheet.findViewById<Spinner>(R.id.city_spinner)!!
            val fromText = sheet.findViewById<TextView>(R.id.from_year)!!
            val toText = sheet.findViewById<TextView>(R.id.to_year)!!
            val untilNow = sheet.findViewById<Button>(R.id.until_now_button)!!
            val universityField = sheet.findViewById<EditText>(R.id.university_field)!!
            val gradeField = sheet.findViewById<EditText>(R.id.grade_field)!!

            // Each holder is one object handed to the listeners below and to the save listener, so
            // a value written by one is seen by all of them; an empty string means nothing has
            // been chosen yet.
            val educationId = Ref.ObjectRef<String>().apply { element = "" }
            val specialityId = Ref.ObjectRef<String>().apply { element = "" }
            val countryCode = Ref.ObjectRef<String>().apply { element = "" }
            val cityId = Ref.ObjectRef<String>().apply { element = "" }
            // IntRef starts at 0, which yearText treats as no year chosen.
            val fromYear = Ref.IntRef()
            val toYear = Ref.IntRef()

            // Copies of the cached lists, so inserting the placeholder at index 0 leaves the cache
            // untouched; every real entry sits one index higher than in the cache, so the cache's
            // first level is at position 1.
            val levels = ArrayList<IdTitle>(Constants.cache.educationLevels)
            levels.add(0, IdTitle(0, context.getString(R.string.choose_education), ""))
            val specialities = ArrayList<IdTitle>(Constants.cache.educationSpecialties)
            // The blank placeholder has id 0, the same value an entry without a speciality stores,
            // so the preselection below lands on position 0 for such an entry.
            specialities.add(0, IdTitle(0, "", ""))
            val countries = ArrayList<Country>(Constants.cache.countries)
            countries.add(0, Country())

            educationSpinner.adapter = spinnerAdapter(levels)
            specialitySpinner.adapter = spinnerAdapter(specialities)
            countrySpinner.adapter = spinnerAdapter(countries)
            // The city list gets no placeholder, because CodeIdSelectListener reads
            // AppAnalytics.cities at the same position the spinner reports.
            citySpinner.adapter = spinnerAdapter(AppAnalytics.cities)

            if (isEdit) {
                // Fields are filled from the entry at the swiped position; a position outside
                // item.data throws here and is caught below.
                val data = item.data[position]
                educationId.element = data.education
                // Speciality 0 is kept as empty, the same value as no choice.
                specialityId.element = if (data.speciality == 0) "" else data.speciality.toString()
                countryCode.element = data.university.country
                cityId.element = data.university.city
                // Years arrive as strings, and one that is blank or not a number becomes 0 and
                // shows as no year; "2012" gives 2012.
                fromYear.element = data.from.toIntOrNull() ?: 0
                toYear.element = data.to.toIntOrNull() ?: 0
                universityField.setText(data.university.name)
                gradeField.setText(data.grade)
                yearText(fromText, fromYear.element)
                yearText(toText, toYear.element)
                // indexOfFirst returns -1 when the stored value has no match, and maxOf turns that
                // into the placeholder at 0. The level is matched as text against each id, so a
                // stored "12" matches the level with id 12.
                educationSpinner.setSelection(maxOf(0, levels.indexOfFirst { it.id.toString() == data.education }))
                specialitySpinner.setSelection(maxOf(0, specialities.indexOfFirst { it.id == data.speciality }))
                countrySpinner.setSelection(maxOf(0, countries.indexOfFirst { it.code == data.university.country }))
                // Cities are requested for the stored country, the same call
                // CountryCodeSelectListener makes when a country is picked; nothing is requested
                // when no country is stored.
                if (data.university.country.isNotEmpty()) AppAnalytics.ServiceHelper.fetchCities(context, data.university.country)
            }

            // Listeners are attached after the preselection, and each one ignores position 0, so
            // the placeholder never overwrites a stored value.
            educationSpinner.onItemSelectedListener = UniversitySelectListener(educationText, educationId, levels, specialityLayout, universityField, this)
            specialitySpinner.onItemSelectedListener = SearchableSpinnerListener(specialityText, specialitySpinner, specialityId, specialities)
            countrySpinner.onItemSelectedListener = CountryCodeSelectListener(countryText, countryCode, countries, this)
            citySpinner.onItemSelectedListener = CodeIdSelectListener(cityText, cityId, countryCode, this)
            // Each year view gets a picker listener holding the IntRef for its year; the end-year
            // picker also gets fromYear, and the until-now button gets toYear and the end-year
            // view.
            fromText.setOnClickListener(MultiActionClickListener2(2, fromText, this, fromYear))
            toText.setOnClickListener(YearPickerClickListener(toText, this, fromYear, toYear))
            untilNow.setOnClickListener(YearVisibilityToggleListener(toText, toYear, this, untilNow))

            // The save listener is given every holder, text view and field, plus isEdit, the card,
            // the position and the sheet, so it can read all choices at the moment Done is tapped
            // and tell a new entry from an edit.
            sheet.findViewById<View>(R.id.mDone_button)!!.setOnClickListener(EducationSaveListener(educationId, educationText, this,
                    specialityId, specialityText, countryCode, countryText, cityId, cityText, fromYear, fromText, toYear, toText,
                    universityField, gradeField, isEdit, item, position, sheet))
            sheet.show()
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.system_error), Toast.LENGTH_SHORT).show()
        }
    }

    /** Work editor: country and city, years (the end year may be "until now"), position and company. */
    fun showWorkDialog(item: Cards, isEdit: Boolean, position: Int, adapter: WorkAdapter) {
        try {
            // Built like the education editor but without the level, speciality and grade fields;
            // the company's country and city take the place of the university's.
            val sheet = newSheet(R.layout.work_dialog, context.getString(R.string.work))
            val countryText = sheet.findViewById<TextView>(R.id.country_text)!!
            val countrySpinner = sheet.findViewById<Spinner>(R.id.country_spinner)!!
            val cityText = sheet.findViewById<TextView>(R.id.city_text)!!
            val citySpinner = sheet.findViewById<Spinner>(R.id.city_spinner)!!
            val fromText = sheet.findViewById<TextView>(R.id.from_year)!!
            val toText = sheet.findViewById<TextView>(R.id.to_year)!!
            val untilNow = sheet.findViewById<Button>(R.id.until_now_button)!!
            val positionField = sheet.findViewById<EditText>(R.id.position_field)!!
            val companyField = sheet.findViewById<EditText>(R.id.company_field)!!

            // Shared holders as in the education editor: an empty string means no choice, and 0
            // means no year.
            val countryCode = Ref.ObjectRef<String>().apply { element = "" }
            val cityId = Ref.ObjectRef<String>().apply { element = "" }
            val fromYear = Ref.IntRef()
            val toYear = Ref.IntRef()
            val countries = ArrayList<Country>(Constants.cache.countries)
            countries.add(0, Country())
            countrySpinner.adapter = spinnerAdapter(countries)
            citySpinner.adapter = spinnerAdapter(AppAnalytics.cities)

            if (isEdit) {
                // Prefilling mirrors the education editor with the company in place of the
                // university; a non-numeric year becomes 0, and a country with no match keeps the
                // placeholder.
                val data = item.data[position]
                countryCode.element = data.company.country
                cityId.element = data.company.city
                fromYear.element = data.from.toIntOrNull() ?: 0
                toYear.element = data.to.toIntOrNull() ?: 0
                positionField.setText(data.title)
                companyField.setText(data.company.name)
                yearText(fromText, fromYear.element)
                yearText(toText, toYear.element)
                countrySpinner.setSelection(maxOf(0, countries.indexOfFirst { it.code == data.company.country }))
                if (data.company.country.isNotEmpty()) AppAnalytics.ServiceHelper.fetchCities(context, data.company.country)
            }

            // PhoneCodeSelectListener stores the picked country's code and requests its cities, so
            // the city listener's fallback uses the same code through the shared countryCode
            // holder.
            countrySpinner.onItemSelectedListener = PhoneCodeSelectListener(countryText, countryCode, countries, this)
            citySpinner.onItemSelectedListener = CodeIdSelectListener(cityText, cityId, countryCode, this)
            fromText.setOnClickListener(YearPickerClickListener2(this, fromText, fromYear))
            toText.setOnClickListener(YearPickerLaunchListener(toText, this, fromYear, toYear))
            untilNow.setOnClickListener(YearPickerToggleListener(toText, toYear, this, untilNow))

            sheet.findViewById<View>(R.id.mDone_button)!!.setOnClickListener(WorkSaveListener(countryCode, countryText, this, cityId, cityText,
                    fromYear, fromText, toYear, toText, positionField, companyField, isEdit, item, position, sheet))
            sheet.show()
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.system_error), Toast.LENGTH_SHORT).show()
        }
    }

    /** Course editor: course name, academy and an optional certificate link. */
    fun showCourseDialog(item: Cards, isEdit: Boolean, position: Int, adapter: CertificateAdapter) {
        try {
            // This sheet has no spinners, so besides the card and the position, its three fields
            // are the only state handed to the save listener.
            val sheet = newSheet(R.layout.course_dialog, context.getString(R.string.courses))
            val courseField = sheet.findViewById<EditText>(R.id.course_field)!!
            val academyField = sheet.findViewById<EditText>(R.id.academy_field)!!
            val linkField = sheet.findViewById<EditText>(R.id.link_field)!!
            if (isEdit) {
                val data = item.data[position]
                courseField.setText(data.title)
                academyField.setText(data.entity)
                linkField.setText(data.certificate.url)
            }
            sheet.findViewById<View>(R.id.mDone_button)!!.setOnClickListener(CourseSaveListener(courseField, this, academyField, linkField,
                    isEdit, item, position, sheet))
            sheet.show()
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.system_error), Toast.LENGTH_SHORT).show()
        }
    }

    /** Project editor: title and an optional link. */
    fun showProjectDialog(item: Cards, isEdit: Boolean, position: Int, adapter: ProfileAdapter) {
        try {
            // Same pattern as the course editor, with only a title and a link.
            val sheet = newSheet(R.layout.project_dialog, context.getString(R.string.projects))
            val titleField = sheet.findViewById<EditText>(R.id.project_field)!!
            val linkField = sheet.findViewById<EditText>(R.id.link_field)!!
            if (isEdit) {
                val data = item.data[position]
                titleField.setText(data.title)
                linkField.setText(data.projectData.url)
            }
            sheet.findViewById<View>(R.id.mDone_button)!!.setOnClickListener(ProjectSaveListener(titleField, this, linkField, isEdit,
                    item, position, sheet))
            sheet.show()
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.system_error), Toast.LENGTH_SHORT).show()
        }
    }

    /** Language editor: the language and its level. */
    fun showLanguageDialog(item: Cards, isEdit: Boolean, position: Int, adapter: LanguageAdapter) {
        try {
            val sheet = newSheet(R.layout.language_dialog, context.getString(R.string.languages))
            val langText = sheet.findViewById<TextView>(R.id.language_text)!!
            val langSpinner = sheet.findViewById<Spinner>(R.id.language_spinner)!!
            val levelText = sheet.findViewById<TextView>(R.id.level_text)!!
            val levelSpinner = sheet.findViewById<Spinner>(R.id.level_spinner)!!
            // Holders for the chosen language name and level text, empty until something is
            // picked.
            val selectedLang = Ref.ObjectRef<String>().apply { element = "" }
            val selectedLevel = Ref.ObjectRef<String>().apply { element = "" }
            // the cached languages carry their name in title; CountryNameSelectListener reads name
            val languages = ArrayList<Country>(Constants.cache.languages.map { Country(it.title, it.toString(), it.id, it.count, it.image, it.code, it.phone_code) })
            languages.add(0, Country())
            // Levels come from a string array resource, and the blank entry at index 0 is the
            // placeholder that LevelSelectListener ignores.
            val levels = ArrayList<String>(context.resources.getStringArray(R.array.language_levels).toList())
            levels.add(0, "")
            // The spinner shows names mapped from languages in order, so a spinner position is
            // also an index into languages, which is what CountryNameSelectListener reads.
            langSpinner.adapter = spinnerAdapter(languages.map { it.name })
            levelSpinner.adapter = spinnerAdapter(levels)
            if (isEdit) {
                val data = item.data[position]
                selectedLang.element = data.title
                selectedLevel.element = data.level
                // A language is matched by name against the entry's title and a level by exact
                // text; no match gives -1, which maxOf turns into the placeholder.
                langSpinner.setSelection(maxOf(0, languages.indexOfFirst { it.name == data.title }))
                levelSpinner.setSelection(maxOf(0, levels.indexOf(data.level)))
            }
            langSpinner.onItemSelectedListener = CountryNameSelectListener(langText, selectedLang, languages)
            levelSpinner.onItemSelectedListener = LevelSelectListener(levelText, selectedLevel, levels)
            sheet.findViewById<View>(R.id.mDone_button)!!.setOnClickListener(LanguageSaveListener(selectedLang, langText, this,
                    selectedLevel, levelText, isEdit, item, position, sheet))
            sheet.show()
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.system_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A new Retrofit service is created on every call rather than kept in a field.
     */
    private fun api(): ApiRetrofit = ServiceLocator.createRetrofit().create(ApiRetrofit::class.java)

    /** Saves a new entry of a card (user-profile/save-card with type and data). */
    fun saveCard2(type: String, data: String) {
        // The request runs asynchronously, and SaveCardCallback handles the reply.
        api().saveCard(type, data).enqueue(SaveCardCallback())
    }

    /** Saves an edited entry of a card (user-profile/save-card with type, data and the entry's id). */
    fun sendEditCard(type: String, data: String, id: String) {
        api().editCard(type, data, id).enqueue(SaveCardCallback())
    }

    fun send(type: String, data: String) = saveCard2(type, data)

    fun sendEdit(type: String, data: String, id: String) = sendEditCard(type, data, id)

    /** After a save the cards are loaded again, so the list shows what the server stored. */
    inner class SaveCardCallback : Callback<JSONObject> {
        // isSuccessful covers HTTP codes 200 to 299 only; any other code shows the system-error
        // toast without reloading.
        override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
            if (response.isSuccessful) {
                Toast.makeText(context, context.getString(R.string.done_btn), Toast.LENGTH_SHORT).show()
                val activity = context
                // The reload runs only when the adapter's context is a ProfileActivity, since
                // CardsCallback takes that activity; in any other context the toast is all that
                // happens.
                if (activity is ProfileActivity) {
                    // Cards are requested for the user id stored in AppController.preferences.
                    api().userProfileCards(AppController.preferences.getUser().id.toString()).enqueue(CardsCallback(activity))
                }
            } else {
                Toast.makeText(context, context.getString(R.string.system_error), Toast.LENGTH_SHORT).show()
            }
        }

        // Reached when no response arrived at all, so the message is the connection error rather
        // than the system error.
        override fun onFailure(call: Call<JSONObject>, t: Throwable) {
            Toast.makeText(context, context.getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Handles a picked education level: it stores the level's id as text, clears the level's text
 * view, and switches the speciality block and the name hint. Id 10 hides the speciality block and
 * asks for a school name; id 11 shows it and asks for a university.
 */
class UniversitySelectListener(private val view: TextView?, private val universityId: Ref.ObjectRef<String>, private val list: ArrayList<IdTitle>, private val layout: FrameLayout?, private val text: EditText?, private val fragment: CardsAdapter) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapter: AdapterView<*>, v: View, position: Int, id: Long) {
        if (position > 0) {
            view!!.setText("")
            universityId.element = list[position].id.toString()

            if (list[position].id <= 10) {
                layout!!.setVisibility(View.GONE)
                text!!.setHint(fragment.context.getString(R.string.school_name))
            } else {
                layout!!.setVisibility(View.VISIBLE)
                text!!.setHint(fragment.context.getString(R.string.university_name))
            }
        }
    }

    override fun onNothingSelected(arg0: AdapterView<*>) {}
}

/**
 * Stores the picked speciality id as text and clears both the text view and the spinner's prompt;
 * position 0 is the blank placeholder and is ignored.
 */
class SearchableSpinnerListener(private val view: TextView?, private val spinner: SearchableSpinner, private val selectedId: Ref.ObjectRef<String>, private val list: ArrayList<IdTitle>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapter: AdapterView<*>, v: View, position: Int, id: Long) {
        if (position > 0) {
            view!!.setText("")
            spinner.setPrompt("")
            selectedId.element = list[position].id.toString()
        }
    }

    override fun onNothingSelected(arg0: AdapterView<*>) {}
}

/**
 * Stores the picked country's code and requests cities for that code each time a real country is
 * chosen.
 */
class CountryCodeSelectListener(private val view: TextView?, private val codeValue: Ref.ObjectRef<String>, private val countries: ArrayList<Country>,
                                private val fragment: CardsAdapter) : AdapterView.OnItemSelectedListener {
    override
    fun onItemSelected(adapter: AdapterView<*>, v: View, position: Int, id: Long) {
        if (position > 0) {
            view!!.setText("")
            codeValue.element = countries.get(position).code
            ServiceHelper.fetchCities(fragment.context, codeValue.element)
        }
    }

    override
    fun onNothingSelected(arg0: AdapterView<*>) {
    }
}

/**
 * Reads the city at the reported position straight from AppAnalytics.cities, since the city
 * spinner is built on that list without a placeholder.
 */
class CodeIdSelectListener(private val view: TextView?, private val idValue: Ref.ObjectRef<String>, private val codeValue: Ref.ObjectRef<String>,
                           private val fragment: CardsAdapter) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapter: AdapterView<*>, v: View, position: Int, id: Long) {
        if (position > 0) {
            try {
                view!!.setText("")
                // get() throws when the position is past the end of AppAnalytics.cities; the
                // country code used by the catch comes from the shared country holder.
                idValue.element = AppAnalytics.cities.get(position).id.toString()
            } catch (ex: Exception) {
                // fall back to loading the cities again
                ServiceHelper.fetchCities(fragment.context, codeValue.element)
            }
        }
    }

    override fun onNothingSelected(arg0: AdapterView<*>) {
    }
}

/**
 * Stores the picked entry's name; the language editor uses this listener with Country items whose
 * name holds the language title.
 */
class CountryNameSelectListener(private val view: TextView?, private val nameValue: Ref.ObjectRef<String>, private val countries: ArrayList<Country>) : AdapterView.OnItemSelectedListener {
    override
    fun onItemSelected(adapter: AdapterView<*>, v: View, position: Int, id: Long) {
        if (position > 0) {
            view!!.setText("")
            nameValue.element = countries.get(position).name
        }
    }

    override
    fun onNothingSelected(arg0: AdapterView<*>) {
    }
}

/**
 * Stores the picked country's id as text; a failed lookup requests the cities for the code in
 * codeValue.
 */
class CountryIdSelectListener(private val view: TextView?, private val idValue: Ref.ObjectRef<String>, private val countries: ArrayList<Country>,
                              private val codeValue: Ref.ObjectRef<String>, private val fragment: CardsAdapter) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapter: AdapterView<*>, v: View, position: Int, id: Long) {
        if (position > 0) {
            try {
                view!!.setText("")
                idValue.element = countries.get(position).id.toString()
            } catch (ex: Exception) {
                // fall back to loading the cities again
                ServiceHelper.fetchCities(fragment.context, codeValue.element)
            }
        }
    }

    override
    fun onNothingSelected(arg0: AdapterView<*>) {
    }
}

/**
 * Takes the same steps as CountryCodeSelectListener, storing the picked country's code and
 * requesting its cities; the work editor uses this one.
 */
class PhoneCodeSelectListener(private val view: TextView?, private val codeValue: Ref.ObjectRef<String>, private val countries: ArrayList<Country>,
                              private val fragment: CardsAdapter) : AdapterView.OnItemSelectedListener {
    override
    fun onItemSelected(adapter: AdapterView<*>, v: View, position: Int, id: Long) {
        if (position > 0) {
            view!!.setText("")
            codeValue.element = countries.get(position).code
            ServiceHelper.fetchCities(fragment.context, codeValue.element)
        }
    }

    override
    fun onNothingSelected(arg0: AdapterView<*>) {
    }
}

/**
 * Stores the picked level text exactly as listed, so the array's first level arrives at position
 * 1.
 */
class LevelSelectListener(private val view: TextView?, private val levelValue: Ref.ObjectRef<String>, private val levels: ArrayList<String>) : AdapterView.OnItemSelectedListener {
    override
    fun onItemSelected(adapter: AdapterView<*>, v: View, position: Int, id: Long) {
        if (position > 0) {
            view!!.setText("")
            val level = levels.get(position)
            levelValue.element = level
        }
    }

    override
    fun onNothingSelected(arg0: AdapterView<*>) {
    }
}

/**
 * Swipe-only helper for one card: its drag directions are 0 and both horizontal swipe directions
 * are enabled. It is bound to the card's nested list and adapter, removes entries through the
 * adapter's own list and the server delete, and draws a coloured backdrop with an icon under the
 * moving row.
 */
class SwipeDeleteCallback(private val type: String, private val recyclerView: RecyclerView, private val cards: Cards, private val layout: LinearLayout,
                          private val fragment: CardsAdapter, private val deleteIcon: Drawable?, private val background: ColorDrawable,
                          private val editIcon: Drawable?) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * With drag flags of 0, the helper never starts a drag, so this is not asked to move a row.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    // swiping left deletes the item, swiping right opens its edit dialog
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Only the five types that attachSwipe is called for have a branch, and each casts the
        // list's adapter to the class onBindViewHolder set for that type.
        when (type) {
            "education" -> {
                // The position is read before anything is removed, since a removal and its notify
                // shift every later row.
                val position = viewHolder.adapterPosition
                val adapter = recyclerView.adapter as EducationAdapter
                if (direction == ItemTouchHelper.LEFT) {
                    // The entry is kept before removal so that its id can still be sent with the
                    // server delete after it leaves the list.
                    val eduInfo = adapter.dataSet[position] as ProfileData
                    adapter.dataSet.removeAt(position)
                    ServiceHelper.deleteProfileInfo(adapter.context, eduInfo.id.toString(), "education")
                    adapter.notifyItemRemoved(position)
                    // The empty placeholder is shown when the card's entry list is empty after the
                    // removal.
                    if (cards.data.size == 0) {
                        layout.visibility = View.VISIBLE
                    }
                }
                else if (direction == ItemTouchHelper.RIGHT) {
                    // A right swipe opens the editor for this entry, and notifyItemChanged redraws
                    // the row so it slides back instead of staying swiped off the screen.
                    fragment.showEducationDialog(cards, true, viewHolder.adapterPosition, adapter)
                    adapter.notifyItemChanged(position)
                }
            }
            "work" -> {
                // Same steps as the education branch, using the work adapter's items list and type
                // work.
                val adapter = recyclerView.adapter as WorkAdapter
                if (direction == ItemTouchHelper.LEFT) {
                    val position = viewHolder.adapterPosition
                    val eduInfo = adapter.items[position] as ProfileData
                    adapter.items.removeAt(position)
                    ServiceHelper.deleteProfileInfo(adapter.context, eduInfo.id.toString(), "work")
                    adapter.notifyItemRemoved(position)
                    if (cards.data.size == 0) {
                        layout.visibility = View.VISIBLE
                    }
                }
                else if (direction == ItemTouchHelper.RIGHT) {
                    fragment.showWorkDialog(cards, true, viewHolder.adapterPosition, adapter)
                    adapter.notifyItemChanged(viewHolder.adapterPosition)
                }
            }
            "course" -> {
                val adapter = recyclerView.adapter as CertificateAdapter
                if (direction == ItemTouchHelper.LEFT) {
                    val position = viewHolder.adapterPosition
                    val eduInfo = adapter.dataSet[position] as ProfileData
                    adapter.dataSet.removeAt(position)
                    ServiceHelper.deleteProfileInfo(adapter.context, eduInfo.id.toString(), "course")
                    adapter.notifyItemRemoved(position)
                    if (cards.data.size == 0) {
                        layout.visibility = View.VISIBLE
                    }
                }
                else if (direction == ItemTouchHelper.RIGHT) {
                    fragment.showCourseDialog(cards, true, viewHolder.adapterPosition, adapter)
                    adapter.notifyItemChanged(viewHolder.adapterPosition)
                }
            }
            "project" -> {
                val adapter = recyclerView.adapter as ProfileAdapter
                if (direction == ItemTouchHelper.LEFT) {
                    val position = viewHolder.adapterPosition
                    val eduInfo = adapter.items[position] as ProfileData
                    adapter.items.removeAt(position)
                    ServiceHelper.deleteProfileInfo(adapter.context, eduInfo.id.toString(), "project")
                    adapter.notifyItemRemoved(position)
                    if (cards.data.size == 0) {
                        layout.visibility = View.VISIBLE
                    }
                }
                else if (direction == ItemTouchHelper.RIGHT) {
                    fragment.showProjectDialog(cards, true, viewHolder.adapterPosition, adapter)
                    adapter.notifyItemChanged(viewHolder.adapterPosition)
                }
            }
            "languages" -> {
                val adapter = recyclerView.adapter as LanguageAdapter
                if (direction == ItemTouchHelper.LEFT) {
                    val position = viewHolder.adapterPosition
                    val eduInfo = adapter.dataSet[position] as ProfileData
                    adapter.dataSet.removeAt(position)
                    ServiceHelper.deleteProfileInfo(adapter.context, eduInfo.id.toString(), "languages")
                    adapter.notifyItemRemoved(position)
                    if (cards.data.size == 0) {
                        layout.visibility = View.VISIBLE
                    }
                }
                else if (direction == ItemTouchHelper.RIGHT) {
                    fragment.showLanguageDialog(cards, true, viewHolder.adapterPosition, adapter)
                    adapter.notifyItemChanged(viewHolder.adapterPosition)
                }
            }
        }
    }

    /**
     * Runs on every frame of the swipe with the current offset dX. A dX of 0 takes the delete
     * branch, and the strip's width always equals the size of dX, so it grows as the row moves.
     */
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.height

        // margin that centers the icons vertically
        val iconMargin = (itemHeight - deleteIcon!!.intrinsicHeight) / 2
        // green edit background when swiping right, red delete background when swiping left
        if (dX > 0) {
            background.color = fragment.context.resources.getColor(R.color.colorGreen)
            // The strip runs from the row's left edge to dX pixels in, so dX 200 covers 0 to 200
            // for a row whose left edge is 0.
            background.setBounds(itemView.left, itemView.top, dX.toInt(), itemView.bottom)
            // The edit icon sits one margin in from the left edge, with the same margin at the top
            // and the bottom.
            editIcon!!.setBounds(itemView.left + iconMargin, itemView.top + iconMargin, itemView.left + iconMargin + editIcon.intrinsicWidth, itemView.bottom - iconMargin)
        }
        else {
            background.color = fragment.context.resources.getColor(R.color.red)
            // dX is negative here, so right plus dX lies left of the right edge; right 1080 and dX
            // -200 give a strip from 880 to 1080.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)

            // draw the icon
            deleteIcon.setBounds(itemView.right - iconMargin - deleteIcon.intrinsicWidth, itemView.top + iconMargin, itemView.right - iconMargin, itemView.bottom - iconMargin)
            deleteIcon.level = 0
        }

        // The backdrop is drawn before the icons so that they appear on top of it.
        background.draw(c)

        // draw the icon only inside the swiped area
        c.save()
        // Clipping to the strip hides the part of the icon outside it, so the icon is revealed as
        // the row moves; a 20-pixel swipe shows none of an icon that starts 36 pixels in.
        if (dX > 0) {
            c.clipRect(itemView.left, itemView.top, dX.toInt(), itemView.bottom)
            editIcon!!.draw(c)
        }
        else {
            c.clipRect(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            deleteIcon.draw(c)
        }
        // Restores the canvas saved above so that the clip does not cut the row that super draws.
        c.restore()

        // The default implementation moves the row by dX and dY, and because it runs last the row
        // is drawn over the backdrop.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
