/*
 * Collects picker settings into one PhotoConfig through chained setters, then starts the pick by
 * handing that config and the caller's callback to a newly added PhotoSelectFragment. The setters
 * must run before listener, because listener is the call that adds the fragment. Each builder
 * makes its own config, so two builders never share settings.
 */
package com.zaltabex.lib_pictureselect;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.MediaEntity;

import java.util.List;

/**
 * Picks photos through the system picker: configure, then {@link #listener} opens the picker and
 * later hands over the picked media (not called when the user backs out).
 */
public class PhotoSelectorBuilder {
    public interface OnSelectListener {
        void onSelect(List<MediaEntity> list);
    }

    private final FragmentActivity activity;
    private final PhotoConfig config = new PhotoConfig();

    /**
     * Private so that instances come only from builder, which binds the activity whose fragment
     * manager hosts the picker.
     */
    private PhotoSelectorBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PhotoSelectorBuilder builder(FragmentActivity activity) {
        return new PhotoSelectorBuilder(activity);
    }

    public PhotoSelectorBuilder mode(PhotoConfig.Mode mode) { config.mode = mode; return this; }
    public PhotoSelectorBuilder maxCount(int count) { config.maxCount = count; return this; }
    public PhotoSelectorBuilder minCount(int count) { config.minCount = count; return this; }
    /** Copies the picked files into the app's own storage (the paths handed back point there). */
    public PhotoSelectorBuilder isCopyToPrivate(boolean copy) { config.copyToPrivate = copy; return this; }
    public PhotoSelectorBuilder importBtnBg(@DrawableRes int res) { config.importBtnBg = res; return this; }
    public PhotoSelectorBuilder imgSelectorCover(@DrawableRes int res) { config.imgSelectorCover = res; return this; }
    public PhotoSelectorBuilder detailSelBtnTxtColor(@ColorInt int color) { config.detailSelBtnTxtColor = color; return this; }
    public PhotoSelectorBuilder detailSelBtnCheckBoxBtn(@DrawableRes int res) { config.detailSelBtnCheckBoxBtn = res; return this; }
    public PhotoSelectorBuilder detailShowImgSize(boolean show) { config.detailShowImgSize = show; return this; }

    /**
     * Ends the chain. It creates the fragment, gives it this builder's config object itself along
     * with the listener, and adds it.
     */
    public void listener(OnSelectListener listener) {
        PhotoSelectFragment fragment = new PhotoSelectFragment();
        fragment.config = config;
        fragment.listener = listener;
        // The fragment is added by tag with no container, so it takes no place in the layout.
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, PhotoSelectFragment.TAG).commitAllowingStateLoss();
    }
}
