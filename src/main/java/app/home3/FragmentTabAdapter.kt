package app.home3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.base.BaseFragment
import app.pinned.PinnedOpportunitiesFragment

/**
 * Pages are served from the list filled by addFragment, so fragments and titles share indexes.
 */
class FragmentTabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    val fragments: ArrayList<Any?> = ArrayList()
    val titles: ArrayList<String> = ArrayList()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        // Page index 2 sets the shared job-mode flag; the pinned tabs already took their type when
        // PinnedTabsFragment made them, so it changes only instances made later.
        if (position==2){
            PinnedOpportunitiesFragment.jobMode=true
        }
       // A null page added through addFragment fails this cast.
       return fragments[position] as Fragment;
    }


    fun addFragment(fragment: BaseFragment?, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }
}
