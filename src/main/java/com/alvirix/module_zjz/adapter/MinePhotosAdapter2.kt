/*
 * Lists cloud photo items with an optional selection mode. showSelect shows or hides each row's
 * select icon. Tapping the icon flips the item's select flag and adds or drops the item in mapTemp
 * under its adapter position. Tapping the row passes the item to itemClick only while selection is
 * off. selectAll and removeSelectData change every item at once and redraw the whole list.
 */
package com.alvirix.module_zjz.adapter

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvirix.module_zjz.R
import com.ll.module_baishanyun_ll.bean.CloudFileBean

class MinePhotosAdapter2 : BaseQuickAdapter<CloudFileBean, BaseViewHolder>(
    R.layout.item_mine_photo,
    mutableListOf()
), LoadMoreModule {

    /**
     * When false, convert hides the select icon and row taps reach itemClick; only showSelect
     * changes it.
     */
    private var selectEnable = false

    /**
     * Holds the selected items, keyed by adapter position; selectAll and the icon listener keep it
     * in step with each item's select flag.
     */
    val mapTemp = hashMapOf<Int, CloudFileBean>()

    fun removeSelectData() {
        // Removing rows shifts the positions of the rows left behind.
        data.removeAll {
            it.select
        }
        // No item left is selected, and the positions mapTemp keys on have shifted.
        mapTemp.clear()
        notifyDataSetChanged()
    }

    fun selectAll(select: Boolean) {
        repeat(data.size) {
            data[it].select = select
            if (select) {
                mapTemp[it] = data[it]
            } else {
                mapTemp.remove(it)
            }
        }
        notifyDataSetChanged()
    }

    fun showSelect(show: Boolean) {
        selectEnable = show
        notifyDataSetChanged()
    }

    var itemChildClick: ((CloudFileBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CloudFileBean) {
        Glide.with(holder.itemView).load(item.url).into(holder.getView(R.id.ivPhoto))
        holder.setText(R.id.tvDate, item.create_time)
        holder.setGone(R.id.ivSel, !selectEnable)
        holder.getView<ImageView>(R.id.ivSel).visibility =
            if (selectEnable) View.VISIBLE else View.GONE
        val ivSel = holder.getView<ImageView>(R.id.ivSel)
        // The position is read when the click happens, not when the row is bound, so the key
        // matches the row's current place.
        ivSel.setOnClickListener {
            item.select = !item.select
            if (item.select) {
                mapTemp[holder.absoluteAdapterPosition] = item
            } else {
                mapTemp.remove(holder.absoluteAdapterPosition)
            }
            notifyItemChanged(holder.absoluteAdapterPosition)
            // This runs after the flag has changed, so the callback sees the item's new select
            // state.
            itemChildClick?.invoke(item)
        }
        ivSel.isSelected = item.select
        holder.itemView.setOnClickListener {
            if (!selectEnable)
                itemClick?.invoke(item, holder.absoluteAdapterPosition)
        }
    }

    var itemClick: ((CloudFileBean, Int) -> Unit)? = null

}
