/*
 * Builds RecyclerView adapters from a binding class and a BindViewAdapterConfig. bindAdapter finds
 * the binding's static inflate by reflection, wraps it in a ViewBindAdapter and attaches that
 * adapter to the list. Rows are filled through the config's callbacks, and a tap reaches itemClick
 * with the row's current position.
 */
package com.zaltabex.libbasecoreui.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list adapter whose rows are view bindings made by [inflate] and filled by the [config]. */
class ViewBindAdapter<T, VB : ViewBinding>(
    private val config: BindViewAdapterConfig<T, VB>,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
) : ListAdapter<T, ViewBindAdapter.Holder<VB>>(object : DiffUtil.ItemCallback<T>() {
    // items are often changed in place and the same list resubmitted: never treat them as equal
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem === newItem
    /**
     * Because contents never compare equal, every item kept across a submitList is rebound, which
     * picks up edits made in place.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = false
}) {
    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> {
        val holder = Holder(inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            // A holder that is being removed has no adapter position, so taps on it are dropped.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) config.itemClick?.invoke(holder.binding, getItem(pos), pos)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        val item = getItem(position)
        config.bindView?.invoke(holder.binding, item, position)
        // When both bind callbacks are set, both run, bindView first.
        config.bindView2?.invoke(holder, holder.binding, item)
    }
}

/** Sets up this list with a [ViewBindAdapter] for rows of binding [VB] and returns the adapter. */
inline fun <reified T, reified VB : ViewBinding> RecyclerView.bindAdapter(config: BindViewAdapterConfig<T, VB>): ViewBindAdapter<T, VB> {
    // Looks up the binding class's static inflate(LayoutInflater, ViewGroup, boolean). A class
    // without it makes getMethod throw NoSuchMethodException.
    val method = VB::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    val adapter = ViewBindAdapter(config) { inflater, parent, attach -> method.invoke(null, inflater, parent, attach) as VB }
    // A layout manager from the config comes first, then one already on the list, and otherwise a
    // new LinearLayoutManager.
    layoutManager = config.layoutManger ?: layoutManager ?: LinearLayoutManager(context)
    this.adapter = adapter
    return adapter
}

inline fun <reified T, reified VB : ViewBinding> RecyclerView.bindAdapter(block: BindViewAdapterConfig<T, VB>.() -> Unit): ViewBindAdapter<T, VB> =
    bindAdapter(BindViewAdapterConfig<T, VB>().apply(block))

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE also frees the view's space in the layout, unlike INVISIBLE.
 */
fun View.hide() {
    visibility = View.GONE
}
