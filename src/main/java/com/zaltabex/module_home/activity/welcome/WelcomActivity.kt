/*
 * First-launch guide built from a ViewPager over four fragments, a row of dots with one per page,
 * and a next button. Each page change recolours the dots, relabels the button and tells every page
 * through IPage whether it is now selected. The button moves forward one page. On the last page it
 * clears the PrefManager flag and finishes. When the flag is already cleared, the activity
 * finishes before any layout is set.
 */
package com.zaltabex.module_home.activity.welcome

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zaltabex.module_home.databinding.ActivityWelcomBinding

/**
 * The guide pages FragmentOne..Four, shown on the first launch only (PrefManager); the last
 * page's button clears the first-launch flag and closes the guide.
 */
class WelcomActivity : AppCompatActivity() {
    /**
     * The fragments are created with the activity. Each one must also implement IPage, or the cast
     * in onPageSelected throws ClassCastException.
     */
    private val pages = listOf<LazyFragment>(FragmentOne(), FragmentTwo(), FragmentThree(), FragmentFour())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefManager = PrefManager(this)
        // The flag is checked before inflating, so a returning user's activity closes without
        // building any views.
        if (!prefManager.isFirstTimeLaunch) {
            finish()
            return
        }
        val binding = ActivityWelcomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vp.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        // Adds one 24 by 24 view per page with side margins of 8. LinearLayout.LayoutParams takes
        // pixels, not dp.
        pages.forEach { binding.layoutDots.addView(View(this), LinearLayout.LayoutParams(24, 24).apply { setMargins(8, 0, 8, 0) }) }
        // Dot i stands for page i, since both come from pages. With current 2 of 4, dot 2 turns
        // blue and the rest light grey, and the button keeps its next label. Current 3 switches
        // the button to the last-page label.
        val showDots = { current: Int ->
            for (i in pages.indices) binding.layoutDots.getChildAt(i).setBackgroundColor(if (i == current) Color.parseColor("#3A7BF7") else Color.LTGRAY)
            binding.tvNext.text = if (current == pages.size - 1) "开始使用" else "下一步"
        }
        // onPageSelected is not called for the page shown at first, so the starting state is drawn
        // here.
        showDots(0)
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Every page hears of each change: the new page gets onPageSelect and all others
                // get onPageCancel, including pages that were not selected before.
                pages.forEachIndexed { i, page -> if (i == position) (page as IPage).onPageSelect() else (page as IPage).onPageCancel() }
                showDots(position)
            }
        })
        binding.tvNext.setOnClickListener {
            // Below the last index the button moves forward one page. With 4 pages, current 3
            // takes the else branch.
            if (binding.vp.currentItem < pages.size - 1) {
                binding.vp.currentItem = binding.vp.currentItem + 1
            } else {
                // Only this path clears the flag in the code shown; leaving the guide with Back
                // keeps it set.
                prefManager.setFirstTimeLaunch(false)
                finish()
            }
        }
    }
}
