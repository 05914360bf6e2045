/*
 * Shows one row per MyFilter. Position 0 is drawn as a "no filter" cell, and every other row is
 * drawn as a tinted preview with its name. A click stores its position in pos and redraws the
 * whole list, so at most one filter row carries the selected background and check mark.
 */
package com.alvirix.module_zjz.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvirix.module_zjz.R;
import com.alvirix.module_zjz.entity.MyFilter;
import com.alvirix.module_zjz.filter.ColorFilter;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<MyFilter, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted before the first click. A click on position 0
     * also leaves every filter row unhighlighted, because that row skips the selection branch.
     */
    private int pos = -1;

    public FilterAdapter(int layoutResId, List<MyFilter> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyFilter myFilter) {
        // The first item stands for "no filter"
        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.getView(R.id.rlFilter).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.clNothing).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_name, "");
        } else {
            baseViewHolder.getView(R.id.rlFilter).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.clNothing).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.tv_name, myFilter.name);
            // The preview image gets its tint from myFilter.filter through
            // ColorFilter.imageViewColorFilter. Both visibility and background are set in every
            // branch because recycled holders keep whatever the previous row left on them.
            ColorFilter.imageViewColorFilter(baseViewHolder.getView(R.id.iv), myFilter.filter);
            if (pos == baseViewHolder.getAdapterPosition()) {
                baseViewHolder.setVisible(R.id.iv_check, true).setBackgroundResource(R.id.view_item, R.drawable.fz_select_bg);
            } else {
                baseViewHolder.setVisible(R.id.iv_check, false).setBackgroundResource(R.id.view_item, R.drawable.fz_unselect_bg);
            }
        }
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        pos = position;
        notifyDataSetChanged();
    }

}
