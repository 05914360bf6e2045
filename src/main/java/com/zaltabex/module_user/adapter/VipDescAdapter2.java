/*
 * Supplies a RecyclerView with a fixed list of eight feature entries, each a label string paired
 * with an icon resource id. The list is filled once in the constructor. Each bind looks up the
 * pair at its position and shows the icon and label in one inflated item view.
 */
package com.zaltabex.module_user.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.module_user.R;

import java.util.ArrayList;
import java.util.List;

public class VipDescAdapter2 extends RecyclerView.Adapter<VipDescAdapter2.ViewHolder> {

    /**
     * Each pair holds the display label in first and a mipmap resource id in second. Only the
     * constructor adds to the list, so getItemCount always returns eight.
     */
    private final List<Pair<String,Integer>> data = new ArrayList<>();

    public VipDescAdapter2() {
        data.add(new Pair<>("自然美颜",R.mipmap.icon_zrmy));
        data.add(new Pair<>("精致正装",R.mipmap.icon_jzzz));
        data.add(new Pair<>("一键换底",R.mipmap.icon_yjhd));
        data.add(new Pair<>("多种尺寸",R.mipmap.icon_dzcc));
        data.add(new Pair<>("形象照",R.mipmap.icon_xxz));
        data.add(new Pair<>("排版打印",R.mipmap.icon_bsdy));
        data.add(new Pair<>("拍照姿势",R.mipmap.icon_pzzs));
        data.add(new Pair<>("精选滤镜",R.mipmap.icon_jxlj));

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_desc_item_layou2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image comes from second and the text from first. Swapping them would pass a string
        // where a resource id is expected.
        holder.img.setImageResource(data.get(position).second);
        holder.tv.setText(data.get(position).first);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        private final ImageView img;
        private final TextView tv;

        /**
         * The two child views are looked up once per holder, so binding a recycled holder does not
         * search the view tree again.
         */
        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.ivImage);
            tv = view.findViewById(R.id.tvName);
        }
    }


}
