/*
 * Retrofit callback that turns one speciality into the details screen. The body is kept on the
 * activity, its title goes to the toolbar, and its sections feed a new SectionAdapter set to the
 * speciality type.
 */
package app.ui.listeners

import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blog.SectionAdapter
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.BlogModel
import com.nortetra.androidfor9a.speciality.details.SpecialityActivity
import net.ApiResponseValidator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows one speciality (speciality/details) on the details screen: its title and its sections.
 * A failed request hides the loader and shows the system error.
 */
class SpecialityCallback(private val activity: SpecialityActivity) : Callback<BlogModel> {

    override fun onResponse(call: Call<BlogModel>, response: Response<BlogModel>) {
        (activity.findCachedViewById(R.id.loading_view) as FrameLayout).visibility = View.GONE
        // The loader is already hidden, so an invalid answer leaves the screen without content and
        // without a message.
        if (!ApiResponseValidator.isValid(call, "call", response)) return
        // A null body also returns here, before activity.blog is changed.
        val body = response.body() ?: return
        activity.blog = body
        (activity.findCachedViewById(R.id.toolbar) as Toolbar).title = body.title
        val adapter = SectionAdapter(activity)
        // The section type and the sections are set before the adapter is attached, so the first
        // bind already sees them.
        adapter.sectionType = "speciality"
        adapter.sections = body.sections
        val sections = activity.findCachedViewById(R.id.sections) as RecyclerView
        sections.layoutManager = LinearLayoutManager(activity)
        // With nested scrolling off, the list hands scrolling to its enclosing scrolling parent
        // instead of scrolling on its own.
        sections.isNestedScrollingEnabled = false
        sections.adapter = adapter
    }

    override fun onFailure(call: Call<BlogModel>, t: Throwable) {
        (activity.findCachedViewById(R.id.loading_view) as FrameLayout).visibility = View.GONE
        Toast.makeText(activity, activity.getString(R.string.system_error), Toast.LENGTH_LONG).show()
    }
}
