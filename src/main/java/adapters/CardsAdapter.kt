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
import app.base.ServiceHelper
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.models.IdTitle
import com.nortetra.androidfor9a.profile.models.Cards
import com.nortetra.androidfor9a.profile.models.ProfileData
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import kotlin.jvm.internal.Ref

/**
 * Stores the selected id in a shared ref and switches the form between school and university mode.
 * Ids of 10 or less hide the extra layout and use the school-name hint; higher ids show it and use
 * the university-name hint.
 */
class UniversitySelectListener(private val view: TextView?, private val universityId: Ref.ObjectRef<String>, private val list: ArrayList<IdTitle>, private val layout: FrameLayout?, private val text: EditText?, private val fragment: CardsAdapter) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapter: AdapterView<*>, v: View, position: Int, id: Long) {
        // Position 0 is treated as a placeholder row and ignored, so the ref keeps its previous
        // value until a real entry is picked.
        if (position > 0) {
            view!!.setText("")
            universityId.element = list[position].id.toString()

            // With an id of 7 the layout is hidden and the hint reads as a school name; with 11
            // the layout is shown.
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
 * Writes the id of the picked entry into the shared ref and clears the spinner prompt.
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
 * Stores the picked country's code, then starts a city fetch for that code, so the city list
 * depends on this selection.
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
 * Reads the city id from the shared ServiceHelper.cities list at the selected position. If that
 * lookup throws, the cities are fetched again for the current country code and the id ref is left
 * unchanged.
 */
class CodeIdSelectListener(private val view: TextView?, private val idValue: Ref.ObjectRef<String>, private val codeValue: Ref.ObjectRef<String>,
                           private val fragment: CardsAdapter) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapter: AdapterView<*>, v: View, position: Int, id: Long) {
        if (position > 0) {
            try {
                view!!.setText("")
                // The position indexes ServiceHelper.cities directly, so the spinner rows must
                // line up with that list, placeholder row included.
                idValue.element = ServiceHelper.cities.get(position).id.toString()
            } catch (ex: Exception) {
                // fall back to loading the cities again
                ServiceHelper.fetchCities(fragment.context, codeValue.element)
            }
        }
    }

    override fun onNothingSelected(arg0: AdapterView<*>) {
    }
}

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
 * Stores the picked country's id. On any exception the id stays unchanged and the cities for the
 * current code are fetched again.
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
 * Does the same work as CountryCodeSelectListener: it stores the country code and fetches its
 * cities.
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
 * Swipe handler shared by the profile card lists. The type string picks the adapter class and the
 * delete category, and must be one of the five handled keys; any other value does nothing.
 */
class SwipeDeleteCallback(private val type: String, private val recyclerView: RecyclerView, private val cards: Cards, private val layout: LinearLayout,
                          private val fragment: CardsAdapter, private val deleteIcon: Drawable?, private val background: ColorDrawable,
                          private val editIcon: Drawable?) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder?): Boolean {
        // Dragging is disabled; only horizontal swipes are handled.
        return false
    }

    // swiping left deletes the item, swiping right opens its edit dialog
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (type) {
            "education" -> {
                // The position is read before the item is removed, because removing it shifts
                // every later position.
                val position = viewHolder.c()
                val adapter = recyclerView.adapter as EducationCardAdapter
                if (direction == ItemTouchHelper.LEFT) {
                    val eduInfo = adapter.dataSet[position] as ProfileData
                    // The item is removed locally before the delete request goes out, so the row
                    // disappears whether or not the server call succeeds.
                    adapter.dataSet.removeAt(position)
                    ServiceHelper.deleteProfileInfo(adapter.context, eduInfo.id.toString(), "education")
                    adapter.q(position)
                    // The empty-state layout is shown only when cards.data is empty. Items are
                    // removed from adapter.dataSet, so the two lists must be the same list for
                    // this check to trigger.
                    if (cards.data.size == 0) {
                        layout.visibility = View.VISIBLE
                    }
                }
                else if (direction == ItemTouchHelper.RIGHT) {
                    // A swipe to the right opens the edit dialog with true and the current
                    // position, and does not remove the item.
                    fragment.showEducationDialog(cards, true, viewHolder.c(), adapter)
                }
            }
            "work" -> {
                val adapter = recyclerView.adapter as WorkAdapter
                if (direction == ItemTouchHelper.LEFT) {
                    val position = viewHolder.c()
                    val eduInfo = adapter.dataSet[position] as ProfileData
                    adapter.dataSet.removeAt(position)
                    ServiceHelper.deleteProfileInfo(adapter.context, eduInfo.id.toString(), "work")
                    adapter.q(position)
                    if (cards.data.size == 0) {
                        layout.visibility = View.VISIBLE
                    }
                }
                else if (direction == ItemTouchHelper.RIGHT) {
                    fragment.showWorkDialog(cards, true, viewHolder.c(), adapter)
                }
            }
            "course" -> {
                val adapter = recyclerView.adapter as CoursesAdapter
                if (direction == ItemTouchHelper.LEFT) {
                    val position = viewHolder.c()
                    val eduInfo = adapter.dataSet[position] as ProfileData
                    adapter.dataSet.removeAt(position)
                    ServiceHelper.deleteProfileInfo(adapter.context, eduInfo.id.toString(), "course")
                    adapter.q(position)
                    if (cards.data.size == 0) {
                        layout.visibility = View.VISIBLE
                    }
                }
                else if (direction == ItemTouchHelper.RIGHT) {
                    fragment.showCourseDialog(cards, true, viewHolder.c(), adapter)
                }
            }
            "project" -> {
                val adapter = recyclerView.adapter as ProjectsAdapter
                if (direction == ItemTouchHelper.LEFT) {
                    val position = viewHolder.c()
                    val eduInfo = adapter.dataSet[position] as ProfileData
                    adapter.dataSet.removeAt(position)
                    ServiceHelper.deleteProfileInfo(adapter.context, eduInfo.id.toString(), "project")
                    adapter.q(position)
                    if (cards.data.size == 0) {
                        layout.visibility = View.VISIBLE
                    }
                }
                else if (direction == ItemTouchHelper.RIGHT) {
                    fragment.showProjectDialog(cards, true, viewHolder.c(), adapter)
                }
            }
            "languages" -> {
                val adapter = recyclerView.adapter as LanguageAdapter
                if (direction == ItemTouchHelper.LEFT) {
                    val position = viewHolder.c()
                    val eduInfo = adapter.dataSet[position] as ProfileData
                    adapter.dataSet.removeAt(position)
                    ServiceHelper.deleteProfileInfo(adapter.context, eduInfo.id.toString(), "languages")
                    adapter.q(position)
                    if (cards.data.size == 0) {
                        layout.visibility = View.VISIBLE
                    }
                }
                else if (direction == ItemTouchHelper.RIGHT) {
                    fragment.showLanguageDialog(cards, true, viewHolder.c(), adapter)
                }
            }
        }
    }

    /**
     * Paints the background and icon under the swiped row. A positive dX means a right swipe,
     * which draws the edit look on the left edge; otherwise the delete look is drawn from the
     * right edge.
     */
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.height

        // margin that centers the icons vertically
        val iconMargin = (itemHeight - deleteIcon!!.intrinsicHeight) / 2
        // green edit background when swiping right, red delete background when swiping left
        if (dX > 0) {
            background.color = fragment.context.resources.getColor(R.color.colorGreen)
            // The background grows from the left edge out to dX. Unlike the red side, this uses dX
            // as an absolute x, not as an offset from itemView.left.
            background.setBounds(itemView.left, itemView.top, dX.toInt(), itemView.bottom)
            editIcon!!.setBounds(itemView.left + iconMargin, itemView.top + iconMargin, itemView.left + iconMargin + editIcon.intrinsicWidth, itemView.bottom - iconMargin)
        }
        else {
            background.color = fragment.context.resources.getColor(R.color.red)
            // dX is negative here, so the background spans from right + dX to the right edge.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)

            // draw the icon
            deleteIcon.setBounds(itemView.right - iconMargin - deleteIcon.intrinsicWidth, itemView.top + iconMargin, itemView.right - iconMargin, itemView.bottom - iconMargin)
            deleteIcon.level = 0
        }

        background.draw(c)

        // draw the icon only inside the swiped area
        c.save()
        if (dX > 0) {
            c.clipRect(itemView.left, itemView.top, dX.toInt(), itemView.bottom)
            editIcon!!.draw(c)
        }
        else {
            c.clipRect(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            deleteIcon.draw(c)
        }
        c.restore()

        // The default drawing runs last, so the row itself is translated over the background.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
