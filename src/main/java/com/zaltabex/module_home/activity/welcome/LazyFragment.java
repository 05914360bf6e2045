/*
 * Tracks whether a fragment is actually visible to the user across hide and show, pager hints and
 * pause and resume, and passes that down to child LazyFragments. Every entry point funnels into
 * onVisibleToUser, which drops repeated values so subclasses see only changes. isLastVisibleToUser
 * keeps the last visibility set from outside, and children read their parent's value through
 * getParentFragmentLastVisibleToUser when they resume.
 */
package com.zaltabex.module_home.activity.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zaltabex.libbasecoreui.mvp.BaseFragment;

import java.util.List;

/**
 * 可控制可见性懒加载的Fragment
 */
public abstract class LazyFragment extends BaseFragment {

    /**
     * Last reported state; onVisibleToUser compares against it to ignore repeats.
     */
    private boolean isVisibleToUser;
    /**
     * True from onCreateView until the first visibility report, so the first onResume can rely on
     * the pager hint alone.
     */
    private boolean isFirstCreate;
    private boolean isLastVisibleToUser;//父Fragment后，secondary

    @Override
    public void onHiddenChanged(boolean hidden) {
        /**
         *对顶层的Fragment有效
         */
        super.onHiddenChanged(hidden);
        onVisibleToUser(!hidden);//activity中的第二层Fragment和subContainer，不触发
        //顶层，第二层，带sub控件的第二层
        //第二层被自动改变了，加载界面会先用，所欲要加一个机制来改变这个，

        isLastVisibleToUser = !hidden;//顶层、第二层、第三层
        setChildVisibleToUser(isLastVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        isFirstCreate = true;
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onResume() {
        // After resume, visible is reported either on first creation with the hint set, or when
        // this fragment and its LazyFragment parent (or no such parent) were both last visible.
        super.onResume();
        //onResume之时状态为false，加载正常
        if (isFirstCreate && getUserVisibleHint() || (isLastVisibleToUser && getParentFragmentLastVisibleToUser())) {
            //第一次的顶层getUserVisibleHint=true，state=false，Parent=true
            onVisibleToUser(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports hidden only if last marked visible; isLastVisibleToUser is kept so the next
        // onResume can restore it.
        if (isLastVisibleToUser)
            onVisibleToUser(false);
    }

    private void setChildVisibleToUser(boolean isVisibleToUser) {
        //在插入一个fragment的时候，如果child里包含有Lazy，那么得改变child所有的lazy的拥有权
        List<Fragment> childFragment = getChildFragmentManager().getFragments();
        if (childFragment != null && !childFragment.isEmpty()) {
            for (Fragment fg : childFragment) {
                if (fg instanceof LazyFragment) {//child中改变的都是第一个lazy
                    LazyFragment lazyFragment = (LazyFragment) fg;
                    // Only children that were last visible themselves are told, so a child hidden
                    // on its own stays hidden when the parent shows again.
                    if (lazyFragment.isLastVisibleToUser)//改变被直接隐藏的child
                        lazyFragment.onVisibleToUser(isVisibleToUser);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //FragmentPagerAdapter使用
        //在ViewPager默认显示的时候，显示的这个fragment的userVisible为false，直接一个属于默认。
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be set before the fragment is attached; then only the base hint is stored
        // and nothing is reported.
        if (getActivity() == null) {
            return;
        }
        this.isLastVisibleToUser = isVisibleToUser;
        onVisibleToUser(isLastVisibleToUser);//第一层111=false，但是见第三层时110=true；回来时，Fragment会重新加载，没反应
        setChildVisibleToUser(isLastVisibleToUser);
    }

    private boolean getParentFragmentLastVisibleToUser() {
        // With no LazyFragment parent the parent counts as visible.
        boolean flag = true;
        //在加载二级fragment的时候，首先拿到了最外层，darkside
        //在上述情况下，先拿到secondary，fragment不改变，如果child中自己有状态，将会被改变
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof LazyFragment) {//唯独penultimate会触发第一层
            flag = ((LazyFragment) parent).isLastVisibleToUser;
        }
        return flag;
    }

    public void onVisibleToUser(boolean isVisibleToUser) {
        if (this.isVisibleToUser == isVisibleToUser) {
            return;
        }

        this.isVisibleToUser = isVisibleToUser;
        isFirstCreate = false;
        // Becoming visible marks the fragment last visible; becoming hidden leaves
        // isLastVisibleToUser unchanged so onResume can bring it back.
        if (isVisibleToUser) {
            isLastVisibleToUser = true;//在第二层打开第三层会触发，然后有的不会，就不对了，最后回去再来，会造成图标不改变；所以置为false的时候不一定会变
        }
    }

}
