/*
 * Handles the career sections request. Any failure or empty response sends the user to
 * TimelineActivity, while a body is stored as CareerDetailsActivity's sections. On success it
 * builds a SectionAdapter styled with the career colour, binds it to the sections RecyclerView,
 * sets the title and background, and hides the loading view.
 */
package app.career

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blog.SectionAdapter
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.career.CareerDetailsActivity
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.SectionModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CareerDetailsCallback(val activity: CareerDetailsActivity) : Callback<ArrayList<SectionModel>> {
    /**
     * Network errors and unsuccessful responses are handled the same way: the timeline is started
     * and this activity is not finished here.
     */
    override fun onFailure(call: Call<ArrayList<SectionModel>>, t: Throwable) {
        Intent(activity, TimelineActivity::class.java).also {
            activity.startActivity(it) }
    }

    override fun onResponse(call: Call<ArrayList<SectionModel>>, response: Response<ArrayList<SectionModel>>) {
        if ((!response.isSuccessful || response.body() == null)) {
            Intent(activity, TimelineActivity::class.java).also {
                    activity.startActivity(it) }
            return
        }

        // The check above guarantees a non-null body, so !! cannot throw here.
        val body = response.body()!!
        activity.sections = body
        SectionAdapter(activity).also { adapter ->
            (activity.findCachedViewById(R.id.sections) as RecyclerView).adapter = adapter
            // accentColor and sectionType are set before notifyDataSetChanged, so the first bind
            // already sees them.
            adapter.accentColor = activity.careerColor
            adapter.sectionType = "career"
            (activity.findCachedViewById(R.id.sections) as RecyclerView).layoutManager = LinearLayoutManager(activity)
            (activity.findCachedViewById(R.id.sections) as RecyclerView).isNestedScrollingEnabled = false

            // Color.parseColor, used below for the background, throws IllegalArgumentException for
            // strings it cannot parse. Only an empty colour is skipped.
            adapter.sections = body
            adapter.notifyDataSetChanged()

            (activity.findCachedViewById(R.id.career_title) as TextView).text = activity.careerTitle
            // The colour comes from career/info when the intent carries none; it may land after the sections.
            if (activity.careerColor.isNotEmpty())
            (activity.findCachedViewById(R.id.mainLayout) as RelativeLayout).setBackgroundColor(Color.parseColor(activity.careerColor))
            (activity.findCachedViewById(R.id.loading_view_career) as FrameLayout).visibility = View.GONE
        }
    }
}
