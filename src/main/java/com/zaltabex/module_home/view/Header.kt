/*
 * A title bar that inflates layout_header into itself and reads the Header styleable attributes to
 * set up its action button. Callers get the action button and back icon through read-only
 * properties and change the title through setTitle or getTitleTv.
 */
package com.zaltabex.module_home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zaltabex.module_home.R

class Header : LinearLayout {
    lateinit var btnGo: TextView
        private set
    lateinit var btnBack: ImageView
        private set
    private lateinit var title: TextView

    /**
     * This is the only constructor, so building the view in code also needs an AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_header, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Header)
        // The button stays visible unless button_visible is false, and its label falls back to
        // "保存" when button_name is unset.
        val buttonV = typedArray.getBoolean(R.styleable.Header_button_visible, true)
        val buttonName = typedArray.getString(R.styleable.Header_button_name) ?: "保存"

        btnGo = root.findViewById(R.id.header_tv_btn)
        btnGo.visibility = if (buttonV) View.VISIBLE else GONE
        btnGo.text = buttonName

        btnBack = root.findViewById(R.id.header_iv_back)
        title = root.findViewById(R.id.header_tv_title)

        // Recycled only after every attribute has been read; the array must not be touched
        // afterwards.
        typedArray.recycle()
    }

    fun setTitle(content: String){
        title.text = content
    }

    fun getTitleTv(): TextView{
        return title
    }
}
