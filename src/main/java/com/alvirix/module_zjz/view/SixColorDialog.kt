/*
 * Shows a dialog with IdPhotoResult images in one horizontal row, each loaded by Glide from its
 * idPhotoImage, and a button that only dismisses it. The adapter is an inner class, so it reads
 * the dialog's imgList directly. All views are built once in init.
 */
package com.alvirix.module_zjz.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.data.IdPhotoResult
import com.alvirix.module_zjz.databinding.DialogSixcolorBinding

class SixColorDialog(context: Context, private var imgList: List<IdPhotoResult>) : Dialog(context) {
    init {
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val binding = DialogSixcolorBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.run {
            dialogSixColorGet.setOnClickListener { dismiss() }
            // The adapter and the horizontal LinearLayoutManager are set once, so the row scrolls
            // sideways through the entries of imgList.
            dialogSixColorRv.adapter = SixColorAdapter()
            dialogSixColorRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    inner class SixColorAdapter : RecyclerView.Adapter<SixColorAdapter.SixColorViewHolder>(){
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SixColorViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself.
            return SixColorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_six_color_rv, parent, false))
        }

        override fun onBindViewHolder(holder: SixColorViewHolder, position: Int) {
            // Items whose data is null get no image load, and a recycled view drops its old one.
            if(imgList[position].data != null)
                Glide.with(holder.itemView.context).load(imgList[position].data?.idPhotoImage).into(holder.imageView)
            else
                Glide.with(holder.itemView.context).clear(holder.imageView)
        }

        override fun getItemCount(): Int {
            // Equal to imgList.size, so an empty list gives zero items and an empty row.
            return if(imgList.isEmpty()) 0 else imgList.size
        }

        inner class SixColorViewHolder(view: View) : RecyclerView.ViewHolder(view.rootView) {
            val imageView: ImageView = view.findViewById(R.id.item_dialog_six_color_iv)
        }
    }
}
