/*
 * Serves a fixed list of fragments as pages in list order, and createFragment hands back the
 * list's own instance for each position rather than building a new one.
 */
package com.zaltabex.module_host

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a tab host, one fragment each. */
open class BaseTabAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
