/*
 * Binds a list of Product objects into photo_item rows for a RecyclerView and reports row taps to
 * an optional listener. onCreateViewHolder inflates the layout and caches its three views in
 * ProductViewHolder. onBindViewHolder then fills in the name and id text and attaches a click
 * handler that forwards the bound position. The list reference is kept as given, so getItemCount
 * follows later changes to it, but rows redraw only when the adapter is notified.
 */
package com.zaltabex.module_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.module_home.R;
import com.zaltabex.module_home.model.Product;

import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<Product> list;
    private OnItemClickListener onItemClickListener;

    /**
     * Receives the tapped row view and the position that row was bound at.
     */
    public interface OnItemClickListener {
        void itemClick(View view, int position);
    }

    /**
     * The listener may be set or cleared at any time, because the click handler reads this field
     * on each tap; while it is null, taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PhotosAdapter(Context context, List<Product> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.photo_item, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates ProductViewHolder.
        final ProductViewHolder viewHolder = (ProductViewHolder) holder;
        viewHolder.orderinfo.setText(list.get(position).getName());
        viewHolder.title.setText(list.get(position).getId());
        // A new handler replaces the old one on every bind, so a recycled row forwards its newly
        // bound position.
        viewHolder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder{

        private TextView title,orderinfo;
        private LinearLayout linear;

        public ProductViewHolder(View view) {
            super(view);
            linear = view.findViewById(R.id.linear);
            title = view.findViewById(R.id.title);
            orderinfo = view.findViewById(R.id.orderinfo);
        }
    }


}
