/*
 * Shows files as rows, each with the file loaded as an image by Glide, its last-modified day, and
 * one title string that is shared by every row and set at construction.
 */
package com.zaltabex.module_home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.module_home.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    /**
     * The same text goes on every row's title view and never changes after construction.
     */
    private String titles;
    public FileListAdapter(int layoutResId, @Nullable List<File> data,String titles) {
        super(layoutResId, data);
        this.titles=titles;
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        Glide.with(getContext()).load(item).into((ImageView)helper.getView(R.id.iv));
        // Dates use the device time zone, so a lastModified of 0 (a missing file) prints as
        // 1970-01-01 or 1969-12-31.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(item.lastModified());
        String format = simpleDateFormat.format(date);
        helper.setText(R.id.tv_desc,format);
        helper.setText(R.id.title,titles);
    }
}
