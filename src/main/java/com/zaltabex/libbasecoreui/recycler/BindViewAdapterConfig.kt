package com.zaltabex.libbasecoreui.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** What a [ViewBindAdapter] does with its rows: how to bind them and what a tap does. */
class BindViewAdapterConfig<T, VB : ViewBinding> {
    var layoutManger: RecyclerView.LayoutManager? = null
    internal var bindView: ((VB, T, Int) -> Unit)? = null
    internal var bindView2: ((RecyclerView.ViewHolder, VB, T) -> Unit)? = null
    internal var itemClick: ((VB, T, Int) -> Unit)? = null

    fun onBindView(block: (itemBinding: VB, item: T, position: Int) -> Unit) = apply { bindView = block }

    fun onBindView2(block: (holder: RecyclerView.ViewHolder, itemBinding: VB, item: T) -> Unit) = apply { bindView2 = block }

    fun onItemClick(block: (itemBinding: VB, item: T, position: Int) -> Unit) = apply { itemClick = block }
}
