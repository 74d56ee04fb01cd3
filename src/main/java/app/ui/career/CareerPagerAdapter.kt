/*
 * Backs a ViewPager of six search-history tabs: opportunities, jobs, learn, speciality guide,
 * career and organizations. The fragments and their titles are built once in init as two parallel
 * lists, so titles[i] labels fragments[i]. getTabView builds a text-only tab header for each
 * position.
 */
package app.ui.career

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.history.search.BlogHistorySearchFragment
import app.history.search.CareerHistorySearchFragment
import app.history.search.JobsHistorySearchFragment
import app.history.search.OpportunityHistoryFragment
import app.history.search.OrganizationHistoryFragment
import app.history.search.SpecialityHistoryFragment
import com.nortetra.androidfor9a.R

class CareerPagerAdapter(mContext: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {
    private val context = mContext
    private val titles = ArrayList<String>()
    /**
     * Filled in init and never replaced, so getItem returns the same fragment instance each time a
     * position is asked for.
     */
    private var fragments: ArrayList<Fragment>

    init {
        fragments = ArrayList<Fragment>()
        fragments.add(OpportunityHistoryFragment())
        fragments.add(JobsHistorySearchFragment())
        fragments.add(BlogHistorySearchFragment())
        fragments.add(SpecialityHistoryFragment())
        fragments.add(CareerHistorySearchFragment())
        fragments.add(OrganizationHistoryFragment())
        // Must stay in the same order as the fragments added above, because getPageTitle and
        // getTabView index titles by page position.
        titles.add(mContext.getString(R.string.opportunities))
        titles.add(mContext.getString(R.string.jobs))
        titles.add(mContext.getString(R.string.learn))
        titles.add(mContext.getString(R.string.speciality_guid))
        titles.add(mContext.getString(R.string.career))
        titles.add(mContext.getString(R.string.orgs))

    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Positions outside 0 to 5 throw IndexOutOfBoundsException.
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The tab's custom view (custom_tab) showing the page title; the search tabs have no icon.
     */
    fun getTabView(position: Int): View {
        // Inflated without a parent, so the layout root's layout params are not applied here; the
        // tab that receives the view sizes it.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null)
        view.findViewById<TextView>(R.id.textView).text = titles[position]
        // Hidden with GONE so the icon slot takes no space and the title fills the tab.
        view.findViewById<View>(R.id.imgView).visibility = View.GONE
        return view
    }


}
