/*
 * Supplies seven fixed tab pages to a ViewPager, each with a localized title and a drawable icon.
 * Three parallel lists are filled once in init, so index i of mFragments, mTitles and icons always
 * describes the same tab. The pager asks getCount for the number of pages, then fetches pages and
 * titles by position. icons is public so a tab layout can read it by the same index.
 */
package app.home2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.nortetra.androidfor9a.R
import app.home.ForYouFragment
import app.jobs.JobsFragment
import app.screens.BlogFragment
import app.speciality.SpecialityFragment
import app.career.CareerFragment
import app.organization.OrganizationDirectoryFragment
import opportunity.CategoryFragment

class HomePagerAdapter(mContext: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val context: Context = mContext
    val mTitles = ArrayList<String>()
    val icons = ArrayList<Int>()
    var mFragments = ArrayList<Fragment>()

     /**
      * Order matters here. A tab added, removed or moved must change all three lists at the same
      * index, or titles and icons end up on the wrong page.
      */
     init {
        mFragments.add(ForYouFragment())
        mFragments.add(CategoryFragment())
        mFragments.add(JobsFragment())
        mFragments.add(BlogFragment())
        mFragments.add(SpecialityFragment())
         mFragments.add(CareerFragment())
         mFragments.add(OrganizationDirectoryFragment())
        mTitles.add(mContext.getString(R.string.for_you))
        mTitles.add(mContext.getString(R.string.opportunities))
        mTitles.add(mContext.getString(R.string.jobs))
        mTitles.add(mContext.getString(R.string.learn))
        mTitles.add(mContext.getString(R.string.speciality_guid))
         mTitles.add(mContext.getString(R.string.career))
         mTitles.add(mContext.getString(R.string.orgs))
        icons.add(R.drawable.home)
        icons.add(R.drawable.oppourinity_tab)
        icons.add(R.drawable.job)
        icons.add(R.drawable.learn_tab)
         icons.add(R.drawable.ic_speciality_tab)
         icons.add(R.drawable.job_directory)
         icons.add(R.drawable.org_icon3)
    }

    /**
     * The count comes from mFragments alone, so mTitles must be at least as long, or getPageTitle
     * throws for the last positions.
     */
    override fun getCount(): Int {
        return mFragments.size
    }
    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position]
    }

    /**
     * Returns the instance built in init, not a new one. FragmentPagerAdapter calls this only when
     * no fragment for that position is attached yet.
     */
    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }
}
