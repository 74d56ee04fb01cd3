/*
 * Hosts three pinned-content tabs in a view pager: opportunities, learn articles and jobs.
 * onViewCreated finds the pager and the tab layout. onActivityCreated then builds a
 * FragmentTabAdapter on the child fragment manager, adds the three fragments in tab order and
 * links the tabs to the pager.
 */
package app.pinned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.home3.FragmentTabAdapter
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.utils.CustomViewPager
import com.google.android.material.tabs.TabLayout

class PinnedTabsFragment : BaseFragment() {

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: CustomViewPager

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adapter = FragmentTabAdapter(childFragmentManager)
        // The first and third tabs both use PinnedOpportunitiesFragment, each as its own instance
        // made with its pinned type: opportunities, then jobs.
        PinnedOpportunitiesFragment.jobMode = false
        adapter.addFragment(PinnedOpportunitiesFragment(), getString(R.string.opportunities))
        adapter.addFragment(PinnedBlogFragment(), getString(R.string.learn))
        PinnedOpportunitiesFragment.jobMode = true
        adapter.addFragment(PinnedOpportunitiesFragment(), getString(R.string.jobs))
        // viewPager and tabLayout must already be set by onViewCreated, or the lateinit access
        // here throws.
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPager = view.findViewById<View>(R.id.viewpager) as CustomViewPager
        tabLayout = view.findViewById<View>(R.id.tab_layout) as TabLayout
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pinned_fragment, container, false)
    }

}
