/*
 * Binds the views of the activity_mysave layout to typed fields so callers can reach them without
 * repeated lookups. Callers either use one of the two inflate methods, which build the view tree
 * and hand its root to bind, or call bind directly on a tree that already exists. bind looks up
 * each required child by resource ID in a fixed order and passes them all to the private
 * constructor, which stores them in final fields. If any ID is absent, construction stops and a
 * NullPointerException names the first missing view, so a binding object only exists when every
 * field is non-null.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_home.R;

/**
 * Implements ViewBinding, whose single method getRoot returns the top RelativeLayout of the
 * inflated layout; the public fields are the descendants that the layout gives IDs to.
 */
public final class ActivityMysaveBinding implements ViewBinding {
    /**
     * Backs getRoot. It holds the same object as the public rootView field, because bind passes
     * rootLayout for both constructor arguments; the two names differ only by the trailing
     * underscore.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final TextView btnPay;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView imgFour;

    @NonNull
    public final ImageView imgGq;

    @NonNull
    public final ImageView imgGqvip;

    @NonNull
    public final ImageView imgSix;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPaiBan;

    @NonNull
    public final ImageView ivSample;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout llPhotoType;

    @NonNull
    public final LinearLayout llPhysicalSize;

    @NonNull
    public final LinearLayout llPrintSize;

    @NonNull
    public final LinearLayout llPxSize;

    @NonNull
    public final TextView price4;

    @NonNull
    public final TextView price6;

    @NonNull
    public final TextView price8;

    @NonNull
    public final RelativeLayout relaDe;

    @NonNull
    public final RelativeLayout relaFour;

    @NonNull
    public final RelativeLayout relaGq;

    @NonNull
    public final RelativeLayout relaGqvip;

    @NonNull
    public final RelativeLayout relaOne;

    @NonNull
    public final RelativeLayout relaSix;

    @NonNull
    public final RelativeLayout relaThree;

    @NonNull
    public final LinearLayout rlDanciPay;

    @NonNull
    public final LinearLayout rlSingle;

    /**
     * Not found by ID: bind fills it with the layout's root after a cast, so it is the very
     * RelativeLayout that getRoot returns, not a child of it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout top;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvBuyKonw;

    @NonNull
    public final TextView tvPhotoType;

    @NonNull
    public final TextView tvPhysicalSize;

    @NonNull
    public final TextView tvPrintSize;

    @NonNull
    public final TextView tvPxSize;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSizeName;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so an instance can only come from bind, which supplies every view already checked
     * for null. Arguments are stored unchanged in field order. Any change to the parameter list
     * must be matched in the call inside bind, because many neighbouring arguments share a type
     * and a swap would still compile.
     */
    private ActivityMysaveBinding(@NonNull RelativeLayout rootView_, @NonNull TextView btnPay,
            @NonNull ImageView img1, @NonNull ImageView img3, @NonNull ImageView imgFour,
            @NonNull ImageView imgGq, @NonNull ImageView imgGqvip, @NonNull ImageView imgSix,
            @NonNull ImageView ivBack, @NonNull ImageView ivPaiBan, @NonNull ImageView ivSample,
            @NonNull ImageView ivVip, @NonNull LinearLayout ll1, @NonNull LinearLayout llPhotoType,
            @NonNull LinearLayout llPhysicalSize, @NonNull LinearLayout llPrintSize,
            @NonNull LinearLayout llPxSize, @NonNull TextView price4, @NonNull TextView price6,
            @NonNull TextView price8, @NonNull RelativeLayout relaDe, @NonNull RelativeLayout relaFour,
            @NonNull RelativeLayout relaGq, @NonNull RelativeLayout relaGqvip,
            @NonNull RelativeLayout relaOne, @NonNull RelativeLayout relaSix,
            @NonNull RelativeLayout relaThree, @NonNull LinearLayout rlDanciPay,
            @NonNull LinearLayout rlSingle, @NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout top, @NonNull TextView tv,
            @NonNull TextView tvBuyKonw, @NonNull TextView tvPhotoType,
            @NonNull TextView tvPhysicalSize, @NonNull TextView tvPrintSize,
            @NonNull TextView tvPxSize, @NonNull TextView tvSave, @NonNull TextView tvSizeName,
            @NonNull TextView tvTip) {
        this.rootView_ = rootView_;
        this.btnPay = btnPay;
        this.img1 = img1;
        this.img3 = img3;
        this.imgFour = imgFour;
        this.imgGq = imgGq;
        this.imgGqvip = imgGqvip;
        this.imgSix = imgSix;
        this.ivBack = ivBack;
        this.ivPaiBan = ivPaiBan;
        this.ivSample = ivSample;
        this.ivVip = ivVip;
        this.ll1 = ll1;
        this.llPhotoType = llPhotoType;
        this.llPhysicalSize = llPhysicalSize;
        this.llPrintSize = llPrintSize;
        this.llPxSize = llPxSize;
        this.price4 = price4;
        this.price6 = price6;
        this.price8 = price8;
        this.relaDe = relaDe;
        this.relaFour = relaFour;
        this.relaGq = relaGq;
        this.relaGqvip = relaGqvip;
        this.relaOne = relaOne;
        this.relaSix = relaSix;
        this.relaThree = relaThree;
        this.rlDanciPay = rlDanciPay;
        this.rlSingle = rlSingle;
        this.rootView = rootView;
        this.top = top;
        this.tv = tv;
        this.tvBuyKonw = tvBuyKonw;
        this.tvPhotoType = tvPhotoType;
        this.tvPhysicalSize = tvPhysicalSize;
        this.tvPrintSize = tvPrintSize;
        this.tvPxSize = tvPxSize;
        this.tvSave = tvSave;
        this.tvSizeName = tvSizeName;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root instead of looking it up, so repeated calls give the same
        // RelativeLayout at no extra cost.
        return rootView_;
    }

    @NonNull
    public static ActivityMysaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root is not added to any container and gets no
        // layout parameters from one, so the caller must attach it or set it as content itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMysaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, even when the caller asked to
        // attach. Passing parent still lets LayoutInflater create layout parameters that suit that
        // container for the root. Attaching separately below keeps this value the layout's own
        // root: when inflate attaches by itself, it returns the parent instead, and bind would
        // then be searching the wrong tree.
        View root = inflater.inflate(R.layout.activity_mysave, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach step, so a missing ID throws while the root is already added
        // to parent.
        return bind(root);
    }

    /**
     * Accepts any inflated tree whose root is a RelativeLayout with every required ID among its
     * descendants. The root itself is cast, not looked up by ID.
     */
    @NonNull
    public static ActivityMysaveBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup just failed, for the error message below.
        int id;
        // This labeled block works as an early exit: each failed lookup breaks out to the throw
        // and skips the return. Lookups run in the order shown, so when several IDs are missing,
        // only the first one in this order is reported. The label has the same name as the String
        // declared after the block; Java keeps labels and variables in separate namespaces, so
        // both compile.
        missingId: {
            id = R.id.btn_pay;
            TextView btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            // Example: if btn_pay is found but img1 is absent, id is set to R.id.img1 before the
            // lookup, the null check breaks, and the exception names img1 rather than btn_pay.
            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img_four;
            ImageView imgFour = ViewBindings.findChildViewById(rootView, id);
            if (imgFour == null) {
                break missingId;
            }

            id = R.id.img_gq;
            ImageView imgGq = ViewBindings.findChildViewById(rootView, id);
            if (imgGq == null) {
                break missingId;
            }

            id = R.id.img_gqvip;
            ImageView imgGqvip = ViewBindings.findChildViewById(rootView, id);
            if (imgGqvip == null) {
                break missingId;
            }

            id = R.id.img_six;
            ImageView imgSix = ViewBindings.findChildViewById(rootView, id);
            if (imgSix == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_pai_ban;
            ImageView ivPaiBan = ViewBindings.findChildViewById(rootView, id);
            if (ivPaiBan == null) {
                break missingId;
            }

            id = R.id.iv_sample;
            ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
            if (ivSample == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_photo_type;
            LinearLayout llPhotoType = ViewBindings.findChildViewById(rootView, id);
            if (llPhotoType == null) {
                break missingId;
            }

            id = R.id.ll_physical_size;
            LinearLayout llPhysicalSize = ViewBindings.findChildViewById(rootView, id);
            if (llPhysicalSize == null) {
                break missingId;
            }

            id = R.id.ll_print_size;
            LinearLayout llPrintSize = ViewBindings.findChildViewById(rootView, id);
            if (llPrintSize == null) {
                break missingId;
            }

            id = R.id.ll_px_size;
            LinearLayout llPxSize = ViewBindings.findChildViewById(rootView, id);
            if (llPxSize == null) {
                break missingId;
            }

            id = R.id.price4;
            TextView price4 = ViewBindings.findChildViewById(rootView, id);
            if (price4 == null) {
                break missingId;
            }

            id = R.id.price6;
            TextView price6 = ViewBindings.findChildViewById(rootView, id);
            if (price6 == null) {
                break missingId;
            }

            id = R.id.price8;
            TextView price8 = ViewBindings.findChildViewById(rootView, id);
            if (price8 == null) {
                break missingId;
            }

            id = R.id.rela_de;
            RelativeLayout relaDe = ViewBindings.findChildViewById(rootView, id);
            if (relaDe == null) {
                break missingId;
            }

            id = R.id.rela_four;
            RelativeLayout relaFour = ViewBindings.findChildViewById(rootView, id);
            if (relaFour == null) {
                break missingId;
            }

            id = R.id.rela_gq;
            RelativeLayout relaGq = ViewBindings.findChildViewById(rootView, id);
            if (relaGq == null) {
                break missingId;
            }

            id = R.id.rela_gqvip;
            RelativeLayout relaGqvip = ViewBindings.findChildViewById(rootView, id);
            if (relaGqvip == null) {
                break missingId;
            }

            id = R.id.rela_one;
            RelativeLayout relaOne = ViewBindings.findChildViewById(rootView, id);
            if (relaOne == null) {
                break missingId;
            }

            id = R.id.rela_six;
            RelativeLayout relaSix = ViewBindings.findChildViewById(rootView, id);
            if (relaSix == null) {
                break missingId;
            }

            id = R.id.rela_three;
            RelativeLayout relaThree = ViewBindings.findChildViewById(rootView, id);
            if (relaThree == null) {
                break missingId;
            }

            // This ID is written in camel case, unlike the snake-case IDs around it, so the field
            // name is exactly the same as the ID.
            id = R.id.rlDanciPay;
            LinearLayout rlDanciPay = ViewBindings.findChildViewById(rootView, id);
            if (rlDanciPay == null) {
                break missingId;
            }

            id = R.id.rl_single;
            LinearLayout rlSingle = ViewBindings.findChildViewById(rootView, id);
            if (rlSingle == null) {
                break missingId;
            }

            // The cast has no check, so a root of another type throws ClassCastException here
            // instead of the missing-view error. It is only reached after every lookup above it
            // has succeeded.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.top;
            ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_buy_konw;
            TextView tvBuyKonw = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyKonw == null) {
                break missingId;
            }

            id = R.id.tv_photo_type;
            TextView tvPhotoType = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoType == null) {
                break missingId;
            }

            id = R.id.tv_physical_size;
            TextView tvPhysicalSize = ViewBindings.findChildViewById(rootView, id);
            if (tvPhysicalSize == null) {
                break missingId;
            }

            id = R.id.tv_print_size;
            TextView tvPrintSize = ViewBindings.findChildViewById(rootView, id);
            if (tvPrintSize == null) {
                break missingId;
            }

            id = R.id.tv_px_size;
            TextView tvPxSize = ViewBindings.findChildViewById(rootView, id);
            if (tvPxSize == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_size_name;
            TextView tvSizeName = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeName == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // rootLayout is passed twice, once as the getRoot value and once as the public
            // rootView field. The argument order must match the constructor exactly.
            return new ActivityMysaveBinding(rootLayout, btnPay, img1, img3, imgFour,
                    imgGq, imgGqvip, imgSix, ivBack, ivPaiBan, ivSample, ivVip, ll1, llPhotoType,
                    llPhysicalSize, llPrintSize, llPxSize, price4, price6, price8, relaDe, relaFour,
                    relaGq, relaGqvip, relaOne, relaSix, relaThree, rlDanciPay, rlSingle, rootLayout,
                    top, tv, tvBuyKonw, tvPhotoType, tvPhysicalSize, tvPrintSize, tvPxSize, tvSave,
                    tvSizeName, tvTip);
        }
        // The ID is turned back into its resource name so the message is readable. For example, a
        // missing btn_pay gives "Missing required view with ID:
        // com.zaltabex.module_home:id/btn_pay".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with a null
        // field. The message carries the resource name built just above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
