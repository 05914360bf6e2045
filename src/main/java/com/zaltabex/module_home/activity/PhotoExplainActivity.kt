/*
 * Reads the string array once in onCreate and shows it through an anonymous adapter over the
 * platform one-line list item layout. The back icon finishes the activity.
 */
package com.zaltabex.module_home.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ActivityPhotoExplainBinding

/**
 * 证件照说明: one row per explanation of the string array home2_photo_explain.
 */
class PhotoExplainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPhotoExplainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        // The adapter captures this array and takes its item count from it, so an empty array
        // gives an empty list.
        val items = resources.getStringArray(R.array.home2_photo_explain)
        binding.rvExplain.layoutManager = LinearLayoutManager(this)
        binding.rvExplain.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The root of simple_list_item_1 is a TextView, which the cast in onBindViewHolder
            // relies on. attachToRoot is false because RecyclerView adds the row itself.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

            // The position indexes the array directly; this is in range because getItemCount
            // returns the array's size.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = items[position]
            }

            override fun getItemCount() = items.size
        }
    }
}
