/*
 * Lists Card items, showing each card's name in a single-line scrolling text and a size line that
 * combines its pixel and millimetre dimensions. It also holds one Card as cur, which only its
 * getter and setter touch.
 */
package com.zaltabex.module_home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.bean.Card;
import com.zaltabex.module_home.R;

import java.util.List;

public class XxZAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {

    private Card cur;

    public XxZAdapter(int layoutResId, @Nullable List<Card> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Card item) {
        // For a card of 600 by 800 px and 50 by 70 mm, this gives "600X800  px    |    50 mm*70
        // mm".
        String info=item.getwPx() + "X" + item.gethPx() + "  px    |    " + item.getW() + " mm*" + item.getH() + " mm";
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setHorizontallyScrolling(true);
        // A TextView's marquee scrolls only while the view is selected.
        tvName.setSelected(true);
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_size, info);
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);

    }

    public Card getCur() {
        return cur;
    }

    public void setCur(Card cur) {
        this.cur = cur;
    }
}
