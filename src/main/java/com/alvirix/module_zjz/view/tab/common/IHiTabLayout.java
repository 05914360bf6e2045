package com.alvirix.module_zjz.view.tab.common;

import java.util.List;

/**
 * A row of tabs built from a list of infos, one of them selected.
 */
public interface IHiTabLayout<D> {

    void inflateInfo(List<D> infoList);

    void defaultSelected(D defaultInfo);

    void addTabSelectedChangeListener(OnTabSelectedListener<D> listener);

    interface OnTabSelectedListener<D> {
        void onTabSelectedChange(int index, D prevInfo, D nextInfo);
    }
}
