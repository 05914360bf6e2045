/*
 * Inflates one tab item per info into a single horizontal LinearLayout, so container child i
 * always matches infoList entry i. Clicks and defaultSelected both go through select, which
 * records the new tab, recolours all items through refresh, scrolls the chosen tab to the left
 * edge and tells each listener the index with the previous and new info. inflateInfo clears the
 * selection, so a default must be chosen again after it.
 */
package com.alvirix.module_zjz.view.tab.top;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alvirix.module_zjz.databinding.HiTabTopBinding;
import com.alvirix.module_zjz.view.tab.common.IHiTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling top tabs (one hi_tab_top item per info); the selected tab is highlighted
 * and scrolled into view, and listeners hear every change of selection.
 */
public class HiTabTopLayout extends HorizontalScrollView implements IHiTabLayout<HiTabTopInfo> {
    private final LinearLayout container;
    private final List<HiTabTopInfo> infoList = new ArrayList<>();
    private final List<OnTabSelectedListener<HiTabTopInfo>> listeners = new ArrayList<>();
    private HiTabTopInfo selectedInfo;

    public HiTabTopLayout(Context context) {
        this(context, null);
    }

    public HiTabTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        // A HorizontalScrollView holds a single child, so every tab item goes into this container.
        addView(container);
    }

    @Override
    public void inflateInfo(List<HiTabTopInfo> list) {
        container.removeAllViews();
        infoList.clear();
        infoList.addAll(list);
        selectedInfo = null;
        for (HiTabTopInfo info : list) {
            HiTabTopBinding item = HiTabTopBinding.inflate(LayoutInflater.from(getContext()), container, true);
            item.tvName.setText(info.name);
            item.ivImage.setImageResource(info.res);
            // The click captures this info object; select finds it with indexOf, and if the same
            // object appears twice in the list, the first index is used.
            item.getRoot().setOnClickListener(v -> select(info));
        }
        refresh();
    }

    @Override
    public void defaultSelected(HiTabTopInfo defaultInfo) {
        select(defaultInfo);
    }

    @Override
    public void addTabSelectedChangeListener(OnTabSelectedListener<HiTabTopInfo> listener) {
        listeners.add(listener);
    }

    public HiTabTopInfo getSelectedInfo() {
        return selectedInfo;
    }

    private void select(HiTabTopInfo info) {
        int index = infoList.indexOf(info);
        // Unknown infos and re-selecting the current tab are ignored, so listeners hear only real
        // changes; prev is null on the first selection.
        if (index < 0 || info == selectedInfo) {
            return;
        }
        HiTabTopInfo prev = selectedInfo;
        selectedInfo = info;
        refresh();
        // Scrolls so the tab's left edge meets the view's left edge; the scroll view stops at its
        // end for the last tabs.
        smoothScrollTo(container.getChildAt(index).getLeft(), 0);
        // Looping over a copy lets a listener add listeners during the callback without a
        // ConcurrentModificationException.
        for (OnTabSelectedListener<HiTabTopInfo> l : new ArrayList<>(listeners)) {
            l.onTabSelectedChange(index, prev, info);
        }
    }

    private void refresh() {
        for (int i = 0; i < container.getChildCount(); i++) {
            boolean sel = infoList.get(i) == selectedInfo;
            // bind reads the existing item's views again rather than inflating a new item.
            HiTabTopBinding item = HiTabTopBinding.bind(container.getChildAt(i));
            item.getRoot().setSelected(sel);
            // The selected item gets blue text and the rest dark grey; setSelected also lets
            // state-list drawables in the item change.
            item.tvName.setTextColor(sel ? Color.parseColor("#2F6BFF") : Color.parseColor("#333333"));
        }
    }
}
