/*
 * Shows purchasable goods as selectable price cards and keeps track of one selected position. Each
 * bind fills in the name, a struck-through original price and the current price. When vip_type
 * exceeds 100 it shows a tip instead of the original price, and it shows the badge views only when
 * a badge string is present. Row colors are highlighted or plain depending on whether the row is
 * the selected one. A click stores the new selected position, rebinds every row, then passes the
 * position and entity to the listener registered through setOnItemClick, if there is one.
 */
package com.zaltabex.module_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_user.R;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsEntity> goodsEntityList;
    /**
     * Starts at 0, so the first card is highlighted before any click. If the list is empty, no row
     * matches.
     */
    private int currentPosition = 0;
    /**
     * A single span instance is created once and attached to the new text built in every bind.
     */
    private StrikethroughSpan strikethroughSpan;
    /**
     * Holds only the text built by the most recent bind, since each bind replaces it.
     */
    private SpannableString spannableString;
    private OnListClickListener<GoodsEntity> onItemClick;

    public VipPriceAdapter(Context context, List<GoodsEntity> goodsEntityList) {
        mContext = context;
        this.goodsEntityList = goodsEntityList;
        strikethroughSpan = new StrikethroughSpan();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_price_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsEntity goodsEntity = goodsEntityList.get(position);
        holder.tvVipName.setText(goodsEntity.getGoods_name());
        // Marks the name view as selected. A TextView only scrolls marquee text while selected,
        // and only if the layout uses that ellipsize mode.
        holder.tvVipName.setSelected(true);
        // For example, an original price of 198 gives the label prefix followed by "198", and the
        // whole string is struck through.
        String origin_title = "原价：" + goodsEntity.getOriginal_price();
        spannableString = new SpannableString(origin_title);
        // The span runs from 0 to the full length, so the label prefix is struck through as well
        // as the number. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableString.setSpan(strikethroughSpan, 0, origin_title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOriginPrice.setText(spannableString);
        holder.tvFirstPrice.setText("¥" + goodsEntity.getGoods_price());
        // A vip_type of 101 or more hides the original price and shows the tip; 100 or less does
        // the reverse. INVISIBLE keeps the hidden view's space, so the card layout does not shift.
        // Both branches set both views because holders are recycled between rows.
        if (goodsEntity.getVip_type()>100) {
            holder.tvOriginPrice.setVisibility(View.INVISIBLE);
            holder.tvTip.setVisibility(View.VISIBLE);
        } else {
            holder.tvTip.setVisibility(View.INVISIBLE);
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
        }
        // Only the presence of a badge matters here: null or empty hides both badge views with
        // GONE, which also removes their space. The badge text itself is never shown by this
        // adapter.
        if (TextUtils.isEmpty(goodsEntity.getGoods_badge())) {
            holder.ivSelectedTips.setVisibility(View.GONE);
            holder.tvSelectedTips.setVisibility(View.GONE);
        } else {
            holder.ivSelectedTips.setVisibility(View.VISIBLE);
            holder.tvSelectedTips.setVisibility(View.VISIBLE);
        }
        // Both branches set the tip color, background, price color and name color, so a recycled
        // holder never keeps the previous row's highlight.
        if (currentPosition == position) {
            holder.tvTip.setTextColor(Color.parseColor("#FFFFFF"));
            holder.ivBg.setImageResource(R.mipmap.user_img_permanentmember);
            holder.tvFirstPrice.setTextColor(Color.parseColor("#ffffff"));
            holder.tvVipName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tvTip.setTextColor(Color.parseColor("#909090"));
            holder.ivBg.setImageResource(R.mipmap.user_img_quartermembership);
            holder.tvFirstPrice.setTextColor(Color.parseColor("#000000"));
            holder.tvVipName.setTextColor(Color.parseColor("#000000"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time. If the
                // holder is no longer in the adapter, this returns NO_POSITION (-1), and no row is
                // highlighted after the refresh.
                setCurrentPosition(holder.getAbsoluteAdapterPosition());
                if (onItemClick != null) {
                    onItemClick.itemClick(holder.getAbsoluteAdapterPosition(), goodsEntity);
                }
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds all rows, so both the old and the new selected card repaint.
     * Callers can also use this to preselect a card.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Stores the given list reference and keeps the selected position unchanged. If the new list
     * is shorter, the position can point past its end and no card is highlighted.
     */
    public void refreshData(List<GoodsEntity> goodsEntityList) {
        this.goodsEntityList = goodsEntityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list from the constructor or refreshData must not be null, because size is called on
        // it here.
        return goodsEntityList.size();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBg,ivSelectedTips;
        public TextView tvOriginPrice, tvFirstPrice, tvVipName,tvSelectedTips,tvTip;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.ivBg);
            tvVipName = itemView.findViewById(R.id.tvVipName);
            tvFirstPrice = itemView.findViewById(R.id.tvFirstPrice);
            tvOriginPrice = itemView.findViewById(R.id.tvOriginPrice);
            ivSelectedTips = itemView.findViewById(R.id.ivSelectedTips);
            tvSelectedTips = itemView.findViewById(R.id.tvSelectedTips);
            tvTip = itemView.findViewById(R.id.tvTip);
        }
    }


    /**
     * Only one listener is held, and each call replaces the previous one. Passing null turns click
     * callbacks off, since the click handler checks for null.
     */
    public void setOnItemClick(OnListClickListener<GoodsEntity> goodsEntityOnListClickListener) {
        this.onItemClick = goodsEntityOnListClickListener;
    }

}
