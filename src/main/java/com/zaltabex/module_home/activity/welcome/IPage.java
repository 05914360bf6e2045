/*
 * Callbacks a pager sends a page when it is chosen or left.
 */
package com.zaltabex.module_home.activity.welcome;

public interface IPage {
    /**
     * 选定当前页
     */
    void onPageSelect();

    /**
     * 取消当前页（其他页被选择了）
     */
    void onPageCancel();

}
