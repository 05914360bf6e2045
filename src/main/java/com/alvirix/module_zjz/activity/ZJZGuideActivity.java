package com.alvirix.module_zjz.activity;

import android.os.Bundle;

import com.alvirix.module_zjz.databinding.ActivityGuideZjzBinding;

/**
 * How to make an ID photo, step by step; back closes it.
 */
public class ZJZGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGuideZjzBinding binding = ActivityGuideZjzBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
