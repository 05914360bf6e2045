/*
 * Draws each ColorEntity as its bg image and shows a check mark only on the row whose adapter
 * position equals curIndex.
 */
package com.alvirix.module_zjz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvirix.module_zjz.R;
import com.alvirix.module_zjz.entity.ColorEntity;

import java.util.List;

public class ColorBgAdapter extends BaseQuickAdapter<ColorEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as checked until a caller changes it. setCurIndex only
     * stores the value and does not redraw, so the caller must notify the adapter afterwards for
     * the check mark to move.
     */
    private int curIndex = 0;

    public ColorBgAdapter(int layoutResId, List<ColorEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ColorEntity entity) {
        baseViewHolder.setImageResource(R.id.iv_bg, entity.getBg());
        if (curIndex == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.setVisible(R.id.iv_check, true);
            baseViewHolder.setImageResource(R.id.iv_check, R.mipmap.aa_btn_sel_color);
        } else {
            baseViewHolder.setVisible(R.id.iv_check, false);
        }
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }
}
