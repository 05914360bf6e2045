/*
 * Shows photo files with a Glide-loaded image and last-modified time, with load-more support. One
 * shared selectEnable flag shows or hides every item's selection indicator; tapping an indicator
 * flips that item's select field in place and reports it through itemChildClick. Mode and bulk
 * changes redraw the whole list.
 */
package com.zaltabex.module_home.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltabex.module_home.R
import com.zaltabex.module_home.entity.MinePhotoBean
import java.util.ArrayList
import java.util.Date

class MinePhotosAdapter : BaseQuickAdapter<MinePhotoBean, BaseViewHolder>(R.layout.item_mine_photo,ArrayList()),LoadMoreModule {

    var itemChildClick:((MinePhotoBean)-> Unit)?=null
    var itemClick:((MinePhotoBean,Position:Int)-> Unit)?=null
    /**
     * Shared by all rows and read only in convert, so a change needs the full redraw that
     * showSelect makes.
     */
    private var selectEnable = false

    fun selectAll(select:Boolean){
        data.forEach {
            it.select =select
        }
        notifyDataSetChanged()
    }

    fun showSelect(show:Boolean){
        selectEnable =show
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MinePhotoBean) {



            Glide.with(holder.itemView).load(item.file).into(holder.getView<ImageView>(R.id.ivPhoto))
            // A file changed at 14:05 shows as its date plus 14:05; a missing file gives 0, which
            // formats as the epoch.
            holder.setText(R.id.tvDate, TimeUtils.date2String(Date(item.file.lastModified()), "yyyy.MM.dd HH:mm"))
            holder.setGone(R.id.ivSel,!selectEnable)
            holder.getView<ImageView>(R.id.ivSel).apply {
                visibility=if(selectEnable) View.VISIBLE else View.GONE
                setOnClickListener {
                    item.select =!item.select
                    // Redraws only this row so that isSelected reflects the flip.
                    notifyItemChanged(holder.absoluteAdapterPosition)
                    itemChildClick?.invoke(item)
                }
                isSelected=item.select
            }

            // Item clicks are ignored while in selection mode
            holder.itemView.setOnClickListener {
                if(!selectEnable){
                    itemClick?.invoke(item,holder.absoluteAdapterPosition)
                }
            }
    }

}
