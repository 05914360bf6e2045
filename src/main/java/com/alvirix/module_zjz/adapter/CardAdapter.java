package com.alvirix.module_zjz.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.bean.Card;
import com.alvirix.module_zjz.R;

import java.util.List;

/**
 * Binds Card items to rows (the layout's tv_name shows the name, tv_size the size). The selected
 * card is only stored in cur for callers to set and read;
 * convert never looks at it.
 */
public class CardAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {
    private Card cur;

    public CardAdapter(int layoutResId, List<Card> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Card card) {
        // A 25 by 35 card of 295 by 413 px gives "25*35mm", then "295*413px", joined as "25*35mm |
        // 295*413px".
        String new_size = String.format("%s*%s%s", card.getW(), card.getH(), "mm");
        String px = String.format("%s*%s%s", card.getwPx(), card.gethPx(), "px");
        String allSize = new_size + " | " + px;
        baseViewHolder.setText(R.id.tv_name, card.getName()).setText(R.id.tv_size, allSize);

        // Marquee-style scrolling for the name label
        TextView textView = baseViewHolder.getView(R.id.tv_name);
        textView.setHorizontallyScrolling(true);
        // A TextView only runs its marquee while selected, so selection is set again on every
        // bind.
        textView.setSelected(true);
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
