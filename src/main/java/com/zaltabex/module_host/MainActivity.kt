/*
 * Hosts the app's three main pages in a ViewPager2 that only the bottom navigation bar can switch.
 * onCreate inflates the binding, fills fragmentList and then builds the adapter, in that order. It
 * then triggers the update check, the application's open hook and the downloader setup. onResume
 * asks for an interaction ad each time the screen returns to the foreground. The activity stays
 * subscribed to EventBus from onCreate until onDestroy.
 */
package com.zaltabex.module_host

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.adapter.DefaultViewPagerAdapter
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_home.activity.MyCameraActivity
import com.zaltabex.module_home.fragment.HomeFragment2
import com.zaltabex.module_home.fragment.MineFragment
import com.zaltabex.module_host.databinding.ActivityMainBinding
import com.zaltabex.module_host.fragment.ToolsFragment
import com.gyf.immersionbar.ImmersionBar
import com.liulishuo.filedownloader.FileDownloader
import com.sy.module_ad_switch_manager.AdSwitchManger
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {
    /**
     * Set in onCreate; every access uses !!, so touching it before onCreate throws.
     */
    var binding: ActivityMainBinding? = null
    /**
     * List order is the page index: the tab listener maps main_tab1, main_tab2 and main_tab3 to
     * pages 0, 1 and 2, so reordering the list changes which page each tab shows.
     */
    lateinit var fragmentList: MutableList<Fragment>
    private lateinit var homeFragment: Fragment
    private lateinit var mineFragment: Fragment
    private var dispose: Disposable? = null
    private var defaultViewPagerAdapter: DefaultViewPagerAdapter? = null
    private var baseTabAdapter: BaseTabAdapter? = null
    private val NewInteractionAdTag = "NewInteractionAdTag"
    private val REQUEST_PERMISSION_CODE = 14
    private val SET_PERMISSION_CODE = REQUEST_PERMISSION_CODE + 1

    /**
     * Runs on the main thread; only the exact string "go_home" acts, by starting MainActivity with
     * a new intent, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleBus(msg: String) {
        if (msg == "go_home") {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy; without it handleBus would never receive events.
        EventBus.getDefault().register(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding!!.root)
        AdSwitchManger.showSplashEye(this)
        homeFragment = HomeFragment2()
        mineFragment = MineFragment()
        // Must be filled before initAdapter, because the adapter reads its size and items from
        // this list.
        fragmentList = ArrayList()
        fragmentList.add(homeFragment)
        fragmentList.add(ToolsFragment())
        fragmentList.add(mineFragment)
        initAdapter()
        checkAppUpdate()
        BaseApplication.getApplication().onOpen()
        FileDownloader.setup(this)
    }

    private fun initAdapter() {
        // createFragment hands back the instances already built in fragmentList instead of new
        // ones, so the page count and positions follow the list exactly.
        binding!!.vp.adapter = object :
            FragmentStateAdapter(this@MainActivity) {

            override fun getItemCount(): Int = fragmentList.size

            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }
        // Swiping is off, so the page only changes through the bottom bar listener below.
        binding!!.vp.isUserInputEnabled = false
        // With three pages, a limit of 2 keeps the other two alive from any position; from page 0,
        // for example, pages 1 and 2 stay created.
        binding!!.vp.offscreenPageLimit = 2
        // A null tint list lets the menu icons show their own colours instead of a tint.
        binding!!.bottomView.itemIconTintList = null
        binding!!.bottomView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.main_tab1 -> {
                    binding!!.vp.currentItem = 0;
                }
                R.id.main_tab2 -> {
                    binding!!.vp.currentItem = 1;
                }
                R.id.main_tab3 -> {
                    binding!!.vp.currentItem = 2;
                }
            }
            // Returning true marks the tapped item as selected, even for an id not matched above.
            true
        }
    }


    private fun gotoCameraActivity() {
        val card = Card()
        card.name = "一寸"
        card.id = 1
        card.w = 25
        card.h = 35
        card.wPx = 295
        card.hPx = 413
        MyCameraActivity.show(this, card, 0, 1)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume and passes the current ad switch status and VIP flag along with the
        // tag.
        AdSwitchManger.loadInteractionAd(
            true, SwitchKeyUtils.getAdStatus(),
            UserInfoUtils.getInstance().isVip(), this, NewInteractionAdTag
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose?.dispose()
        EventBus.getDefault().unregister(this)
    }
}
