package com.alvirix.module_zjz.callback;

import com.alvirix.module_zjz.entity.ColorEntity;
import com.alvirix.module_zjz.entity.MyFilter;

/**
 * What the editor's bottom panel (MakeBottomContainer) reports to its screen.
 */
public interface IBottomContainerEvent {
    /** A background colour (or picture) was tapped; true when the screen took it. */
    boolean onBgColorSelect(ColorEntity colorEntity, int index);

    /** Beauty sliders: skin smoothing, whitening and contrast (64 = unchanged). */
    void onProgressChange(int mopi, int meibai, int duibi);

    /** A garment was tapped: its type and index within that type. */
    void onSelectCloth(String type, int index);

    void onSelectFilter(MyFilter filter);
}
