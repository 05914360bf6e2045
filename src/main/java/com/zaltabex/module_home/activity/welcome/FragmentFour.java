/*
 * Fourth guide page: inflates fragment_guide_four and plays the guide_in animation whenever it
 * resumes or the pager selects it. On pause it saves its user-visible hint and clears it; on
 * resume it sets the hint again, and LazyFragment turns these hint changes into visibility reports
 * for itself and its children.
 */
package com.zaltabex.module_home.activity.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import com.zaltabex.module_home.R;

public class FragmentFour extends LazyFragment implements IPage {
    // The hint onPause clears, given back on resume.
    private boolean hintBeforePause;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_four, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint goes back only if it was set before the pause, so a page that was not current
        // stays hidden.
        if (hintBeforePause) setUserVisibleHint(true);
        anim();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read before clearing, since setUserVisibleHint(false) overwrites it.
        hintBeforePause = getUserVisibleHint();
        setUserVisibleHint(false);
    }

    protected void initView(View view) {
    }

    @Override
    public void onPageSelect() {
        anim();
    }



    @Override
    public void onPageCancel() {
    }

    @Override
    public void onVisibleToUser(boolean isVisibleToUser) {
        super.onVisibleToUser(isVisibleToUser);
        System.out.println("onVisibleToUser:" + isVisibleToUser);
    }

    /**
     * Shared by onResume and onPageSelect so both paths run the same guide_in animation on the page.
     */
    private void anim() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.guide_in);
        animation.setFillAfter(true);
        // getView() is null before onCreateView and after the view is destroyed; then no animation
        // runs.
        if (getView() != null) getView().startAnimation(animation);
    }
}
