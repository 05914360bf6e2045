package com.zaltabex.module_user.vip

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

// Banner page content: shows the image at the given URL across the full width
internal val VipTemplateBannerItem: @Composable PagerScope.(String) -> Unit = {
    AsyncImage(model = it, contentDescription = null, modifier = Modifier.fillMaxWidth())
}
