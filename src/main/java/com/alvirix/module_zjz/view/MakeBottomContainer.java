/*
 * Inflates view_make_bottom into itself and connects four tab labels to four pages, of which only
 * one is visible at a time. Its event field is shared by all the listeners: colour taps ask it for
 * approval, the sliders report their three values together, and filter and garment taps pass on
 * the chosen item. The clothes page keeps the current type and marked index itself, and redraws
 * its list through an inner adapter when either one changes.
 */
package com.alvirix.module_zjz.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvirix.module_zjz.R;
import com.alvirix.module_zjz.adapter.ColorBgAdapter;
import com.alvirix.module_zjz.adapter.FilterAdapter;
import com.alvirix.module_zjz.callback.IBottomContainerEvent;
import com.alvirix.module_zjz.data.PiCutDataProvider;
import com.alvirix.module_zjz.databinding.ItemFzBinding;
import com.alvirix.module_zjz.entity.MyFilter;

import java.util.Arrays;
import java.util.List;

/**
 * The editor's bottom panel: background colours, beauty sliders (smoothing, whitening, contrast),
 * clothes by type and colour filters, one page per tab; every choice goes to the screen's
 * IBottomContainerEvent.
 */
public class MakeBottomContainer extends LinearLayout {
    /**
     * setProgress gives the contrast slider this start value, both at construction and on every
     * reset.
     */
    public static final int DUIBI_DEFAULT = 64;
    /** The dress types and how many garments each has; a dress is sent as type + (index + 1). */
    public static final String[] CLOTH_TYPES = {"man", "woman", "child"};
    /**
     * Every type shows this many garments, whatever type is selected.
     */
    private static final int CLOTHES_PER_TYPE = 6;

    /**
     * The field is null until setEvent is called; every listener checks for this, so choices made
     * before then are dropped.
     */
    private IBottomContainerEvent event;
    /**
     * These arrays are indexed alike: entry i of tabs opens entry i of pages.
     */
    private final View[] pages = new View[4];
    private final TextView[] tabs = new TextView[4];
    private final TextView[] clothTabs = new TextView[3];
    private final SeekBar sbMopi, sbMeibai, sbDuibi;
    private final ColorBgAdapter colorAdapter;
    private final ClothAdapter clothAdapter = new ClothAdapter();
    /**
     * The type tabs and ClothAdapter both read this field, so changing it changes what the list
     * draws and what onSelectCloth receives.
     */
    private String clothType = CLOTH_TYPES[0];
    /**
     * The mark is kept when the type changes, so the same index stays marked under the new type.
     */
    private int fzCurrent = -1;

    public MakeBottomContainer(Context context) {
        this(context, null);
    }

    public MakeBottomContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_make_bottom, this, true);
        // The order here fixes the page numbers: 0 colour, 1 beauty, 2 clothes, 3 filter.
        // changeClothing depends on clothes being 2.
        int[] tabIds = {R.id.tv_tab_color, R.id.tv_tab_beauty, R.id.tv_tab_cloth, R.id.tv_tab_filter};
        int[] pageIds = {R.id.rv_color, R.id.ll_beauty, R.id.ll_cloth, R.id.rv_filter};
        for (int i = 0; i < 4; i++) {
            final int page = i;
            tabs[i] = findViewById(tabIds[i]);
            pages[i] = findViewById(pageIds[i]);
            tabs[i].setOnClickListener(v -> showPage(page));
        }

        // This is the same view as pages[0], found again so that it can be given an adapter.
        RecyclerView rvColor = findViewById(R.id.rv_color);
        colorAdapter = new ColorBgAdapter(R.layout.item_editphoto_color, PiCutDataProvider.getColorData());
        // The highlight moves only when the event accepts the colour; if the event is missing or
        // returns false, the old mark stays.
        colorAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (event != null && event.onBgColorSelect(colorAdapter.getItem(position), position)) {
                colorAdapter.setCurIndex(position);
                colorAdapter.notifyDataSetChanged();
            }
        });
        rvColor.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvColor.setAdapter(colorAdapter);

        sbMopi = findViewById(R.id.sb_mopi);
        sbMeibai = findViewById(R.id.sb_meibai);
        sbDuibi = findViewById(R.id.sb_duibi);
        // Only onStopTrackingTouch reports, and it sends all three slider values at once. As a
        // result, dragging sends one call at release, and setProgress called from code sends none.
        SeekBar.OnSeekBarChangeListener beauty = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (event != null) {
                    event.onProgressChange(sbMopi.getProgress(), sbMeibai.getProgress(), sbDuibi.getProgress());
                }
            }
        };
        sbMopi.setOnSeekBarChangeListener(beauty);
        sbMeibai.setOnSeekBarChangeListener(beauty);
        sbDuibi.setOnSeekBarChangeListener(beauty);
        // This runs before any event can be set, so the first reset is silent.
        setProgress();

        int[] clothTabIds = {R.id.tv_cloth_man, R.id.tv_cloth_woman, R.id.tv_cloth_child};
        for (int i = 0; i < 3; i++) {
            final String type = CLOTH_TYPES[i];
            clothTabs[i] = findViewById(clothTabIds[i]);
            // Switching the type redraws every tab and every garment, because the colours depend
            // on clothType.
            clothTabs[i].setOnClickListener(v -> {
                clothType = type;
                refreshClothTabs();
                clothAdapter.notifyDataSetChanged();
            });
        }
        RecyclerView rvCloth = findViewById(R.id.rv_cloth);
        rvCloth.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvCloth.setAdapter(clothAdapter);
        refreshClothTabs();

        RecyclerView rvFilter = findViewById(R.id.rv_filter);
        // The first filter has a null matrix, and ColorFilter treats that as clearing the filter.
        FilterAdapter filterAdapter = new FilterAdapter(R.layout.item_filter, filters());
        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (event != null) {
                event.onSelectFilter(filterAdapter.getItem(position));
            }
        });
        rvFilter.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvFilter.setAdapter(filterAdapter);
        // The panel opens on the colour page.
        showPage(0);
    }

    public void setEvent(IBottomContainerEvent event) {
        this.event = event;
    }

    /** Marks garment index of the current type as chosen; -1 clears the mark. */
    public void setFZCurrent(int index) {
        fzCurrent = index;
        clothAdapter.notifyDataSetChanged();
    }

    /** Opens the clothes page. */
    public void changeClothing() {
        showPage(2);
    }

    /** Puts the beauty sliders back to their start (no smoothing, no whitening, even contrast). */
    public void setProgress() {
        sbMopi.setProgress(0);
        sbMeibai.setProgress(0);
        sbDuibi.setProgress(DUIBI_DEFAULT);
    }

    /**
     * A page number outside 0 to 3 would hide every page and deselect every tab.
     */
    private void showPage(int page) {
        for (int i = 0; i < 4; i++) {
            pages[i].setVisibility(i == page ? VISIBLE : GONE);
            tabs[i].setSelected(i == page);
            tabs[i].setTextColor(i == page ? Color.parseColor("#2F6BFF") : Color.parseColor("#333333"));
        }
    }

    private void refreshClothTabs() {
        for (int i = 0; i < 3; i++) {
            boolean sel = CLOTH_TYPES[i].equals(clothType);
            clothTabs[i].setSelected(sel);
            clothTabs[i].setTextColor(sel ? Color.parseColor("#2F6BFF") : Color.parseColor("#333333"));
        }
    }

    /**
     * Each non-null matrix holds 20 floats, read as 4 rows of 5 by ColorMatrix.
     */
    private static List<MyFilter> filters() {
        return Arrays.asList(
                new MyFilter("原图", null),
                new MyFilter("黑白", new float[]{0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0,
                        0.33f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0}),
                new MyFilter("暖色", new float[]{1.1f, 0, 0, 0, 10, 0, 1, 0, 0, 0, 0, 0, 0.9f, 0, 0, 0, 0, 0, 1, 0}),
                new MyFilter("冷色", new float[]{0.9f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1.1f, 0, 10, 0, 0, 0, 1, 0}),
                new MyFilter("明亮", new float[]{1.2f, 0, 0, 0, 0, 0, 1.2f, 0, 0, 0, 0, 0, 1.2f, 0, 0, 0, 0, 0, 1, 0}));
    }

    /**
     * Garments are drawn as plain colour swatches computed from the type and position; no image
     * data is loaded.
     */
    private class ClothAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(ItemFzBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // bind() is called on every bind because the holder keeps no binding; it looks the
            // child views up again each time.
            ItemFzBinding item = ItemFzBinding.bind(holder.itemView);
            int typeIndex = Arrays.asList(CLOTH_TYPES).indexOf(clothType);
            // The shade rises by 30 per position, from 60 at position 0 to 210 at position 5. It
            // goes into the blue channel for man, red for woman and green for child.
            int shade = 60 + position * 30;
            item.iv.setBackgroundColor(typeIndex == 0 ? Color.rgb(30, 40, shade) : typeIndex == 1 ? Color.rgb(shade, 30, 60) : Color.rgb(30, shade, 40));
            item.ivCheck.setVisibility(position == fzCurrent ? VISIBLE : GONE);
            item.getRoot().setOnClickListener(v -> {
                if (event != null) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // is still correct after the list changes.
                    event.onSelectCloth(clothType, holder.getAdapterPosition());
                }
                // The local mark is updated even if no event is set, and the whole list redraws to
                // move the check.
                setFZCurrent(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return CLOTHES_PER_TYPE;
        }
    }
}
