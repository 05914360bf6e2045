/*
 * Shows the non-empty .jpg files of one directory in a two-column grid, titled from the intent.
 * show passes the directory and title as extras, and showXXZ/showZZJ preset the two save
 * directories with matching titles. initView reads the extras, builds the adapter over mData and
 * fills it once from disk. Tapping an item opens a bottom menu whose delete and share actions use
 * that same mData position.
 */
package com.zaltabex.module_home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.module_home.R;
import com.zaltabex.module_home.adapter.FileListAdapter;
import com.alvirix.module_zjz.activity.MakeActivity;
import com.alvirix.module_zjz.activity.PostureMakeActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.BottomMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListActivity extends BaseActivity {
    private RecyclerView rv_file_list;
    private TextView mTvTitle;
    private FileListAdapter fileListAdapter;
    private RelativeLayout relaCg;
    private List<File> mData = new ArrayList<>();
    private String dirPath = "";
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setContentView(R.layout.activity_filelist);
        initView();
        findViewById(R.id.iv_close).setOnClickListener(view -> onBackPressed());
    }

    /**
     * @param dirPath 文件目录
     * @param title   页面标题
     */
    public static void show(Context context, String dirPath, String title) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("dirPath", dirPath);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
    public static void showXXZ(Context context){
        FileListActivity.show(context, PostureMakeActivity.POSTURE_SAVE_DIR, "我的形象照");
    }
    public static void showZZJ(Context context){
        FileListActivity.show(context, MakeActivity.ZJZ_SAVE_DIR, "我的证件照");
    }

    protected void initView() {
        // Both extras are read as they are; title is dereferenced below, so it must not be null.
        dirPath = getIntent().getStringExtra("dirPath");
        title = getIntent().getStringExtra("title");
        rv_file_list = findViewById(R.id.rv_file_list);
        relaCg = findViewById(R.id.rela_cg);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText(title);
        // Only the exact title 我的证件照, which showZZJ passes, gets the 证件照 label; any other title
        // gets 形象照.
        if (title.equals("我的证件照"))
            fileListAdapter = new FileListAdapter(R.layout.item_filelist, mData,"证件照");
        else
            fileListAdapter = new FileListAdapter(R.layout.item_filelist, mData,"形象照");
        rv_file_list.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        rv_file_list.setAdapter(fileListAdapter);
        fileListAdapter.setOnItemClickListener((adapter, view, position) -> {
            showBottom(position);
        });
        // If the directory is missing, mData stays empty and neither the empty view nor the list
        // has its visibility changed, so the layout's defaults apply.
        File dir = new File(dirPath);
        if (dir.exists()) {
            // The suffix test is case-sensitive, so .JPG files are skipped, as are zero-byte
            // files; the listing order is not defined.
            File[] files = dir.listFiles(file -> file.exists() && file.length() > 0 && file.getAbsolutePath().endsWith(".jpg"));
            // null when the folder can't be listed; it then shows as empty.
            if (files == null) files = new File[0];
            for (File file : files) {
                mData.add(file);
            }
            fileListAdapter.notifyDataSetChanged();
            // relaCg is the empty-state view, shown in place of the grid.
            if (mData.size() == 0) {
                relaCg.setVisibility(View.VISIBLE);
                rv_file_list.setVisibility(View.GONE);
            } else {
                relaCg.setVisibility(View.GONE);
                rv_file_list.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showBottom(int position) {
        // Index 0 deletes, 1 shares, and 2 (取消) falls through and does nothing.
        BottomMenu.show(this, new String[]{"删除", "分享", "取消"}, (text, index) -> {
            if (index == 0)
                delete(position);
            else if (index == 1)
                share(position);
        });
    }

    private void share(int position) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // The authority is the package name plus .fileprovider. It must match a FileProvider
        // declared for the app whose paths cover this directory, or getUriForFile throws.
        Uri uri= FileProvider.getUriForFile(this, getApplication().getPackageName()+".fileprovider", mData.get(position));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without the read grant the receiving app could not open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "分享文件"));
    }

    private void share(Uri uri) {

    }

    private void delete(int position) {
        File file = mData.get(position);
        if (file == null || (!file.exists())) {
            return;
        }
        // mData changes only after a successful delete, so the grid keeps matching the disk.
        if (file.delete()) {
            Toast.makeText(FileListActivity.this, "已删除", Toast.LENGTH_SHORT).show();
            // Removing an item shifts later items down; notifyDataSetChanged rebinds every item so
            // click positions stay correct.
            mData.remove(position);
            fileListAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(FileListActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }
}
