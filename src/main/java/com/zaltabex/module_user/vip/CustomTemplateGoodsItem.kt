/*
 * Draws one row of a lazy goods list: it takes the goods at the given index and renders
 * CustomTemplateGoodsWidget, marked chosen when its id equals the current goods' id, with three
 * images from the template.
 */
package com.zaltabex.module_user.vip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import com.zaltabex.module_user.network.model.template.NetworkTemplate

internal class CustomTemplateGoodsItem(
    private val items: List<GoodsEntity>,
    private val currentGoods: GoodsEntity?,
    private val uiData: NetworkTemplate,
    private val onPriceClick: (GoodsEntity) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This throws if index is outside items, so the list's item count must match items.
        val goods = items[index]

        CustomTemplateGoodsWidget(
            isChoose = currentGoods != null && goods.id == currentGoods.id,
            goodsEntity = goods,
            permanentImg = uiData.images.user_img_permanentmember,
            subscriptionImg = uiData.images.user_img_monthlymembership,
            subscriptionLimitImg = uiData.images.user_icon_limit,
            onPriceClick = onPriceClick
        )

    }

}
