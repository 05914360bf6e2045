/*
 * A focusable PopupWindow built from pop_buy_way, with its width matching the parent and its
 * height wrapping its content. Its three buttons each dismiss it; two of them also report the
 * chosen payment way to the Callback.
 */
package com.alvirix.module_zjz.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alvirix.module_zjz.R;

/**
 * Bottom popup to choose WeChat Pay or Alipay; a choice closes it and tells the callback.
 */
public class BuyWayPopup extends PopupWindow {

    public interface Callback {
        void onWXPay();

        void onALiPay();
    }

    public BuyWayPopup(Activity activity, Callback callback) {
        // The last argument makes the popup focusable, so it takes key input such as Back while it
        // is shown.
        super(View.inflate(activity, R.layout.pop_buy_way, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        view.findViewById(R.id.tv_wx_pay).setOnClickListener(v -> {
            // The popup closes before the callback runs, so the callback is free to open another
            // window.
            dismiss();
            callback.onWXPay();
        });
        view.findViewById(R.id.tv_ali_pay).setOnClickListener(v -> {
            dismiss();
            callback.onALiPay();
        });
        // Cancel only closes the popup; the Callback hears nothing.
        view.findViewById(R.id.tv_pay_cancel).setOnClickListener(v -> dismiss());
    }
}
