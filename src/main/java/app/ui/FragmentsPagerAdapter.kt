/*
 * Serves pages to a view pager straight from mFragments: position indexes the list and the page
 * count is its size.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.base.ListFragment

class FragmentsPagerAdapter(
    fm: FragmentManager,
    var mFragments: ArrayList<ListFragment>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size
}
