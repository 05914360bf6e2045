/*
 * Draws a selectable goods card with a background picture and the goods' name and ¥price centred
 * over it. The picture is chosen by vip_type: above 100 counts as permanent, so 101 picks
 * permanentImg and 30 picks subscriptionImg. The common widget never shows a mark. The custom
 * widget passes the limit image for subscriptions only. Both hand clicks anywhere on the card to
 * onPriceClick with the goods.
 */
package com.zaltabex.module_user.vip

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity

/** A goods card of the common template: the permanent or the subscription picture behind name and price. */
@Composable
internal fun CommonTemplateGoodsWidget(
    isChoose: Boolean,
    goodsEntity: GoodsEntity,
    permanentImg: String,
    subscriptionImg: String,
    subscriptionLimitImg: String,
    onPriceClick: (GoodsEntity) -> Unit,
) = GoodsCard(isChoose, goodsEntity, if (goodsEntity.vip_type > 100) permanentImg else subscriptionImg, null, onPriceClick)

/** A goods card of the custom template: as the common one, with the limit mark on subscriptions. */
@Composable
internal fun CustomTemplateGoodsWidget(
    isChoose: Boolean,
    goodsEntity: GoodsEntity,
    permanentImg: String,
    subscriptionImg: String,
    subscriptionLimitImg: String,
    onPriceClick: (GoodsEntity) -> Unit,
) {
    // A vip_type of exactly 100 is still a subscription.
    val permanent = goodsEntity.vip_type > 100
    // takeIf yields null for permanent goods, so GoodsCard draws no mark for them.
    GoodsCard(isChoose, goodsEntity, if (permanent) permanentImg else subscriptionImg, subscriptionLimitImg.takeIf { !permanent }, onPriceClick)
}

@Composable
private fun GoodsCard(isChoose: Boolean, goods: GoodsEntity, bg: String, mark: String?, onPriceClick: (GoodsEntity) -> Unit) {
    // A fixed 110×130 dp card after 6 dp padding; the chosen card gets a 2 dp brown border, the
    // others a 1 dp grey one.
    Box(
        Modifier.padding(6.dp).size(110.dp, 130.dp)
            .border(if (isChoose) 2.dp else 1.dp, if (isChoose) Color(0xFFC8782A) else Color(0xFFDDDDDD))
            .clickable { onPriceClick(goods) }
    ) {
        // FillBounds stretches the picture to the card's size whatever its aspect ratio.
        AsyncImage(model = bg, contentDescription = null, contentScale = ContentScale.FillBounds, modifier = Modifier.matchParentSize())
        // Drawn after the background so it lies on top, at the Box's default top-start corner.
        if (mark != null) AsyncImage(model = mark, contentDescription = null, modifier = Modifier.size(40.dp, 16.dp))
        Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            // A null name shows as empty text; the price is shown as it stands after the ¥ sign.
            BasicText(goods.goods_name ?: "")
            BasicText("¥" + goods.goods_price)
        }
    }
}
