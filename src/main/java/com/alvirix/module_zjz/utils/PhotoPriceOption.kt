/*
 * Keeps the goods list keyed by goods name and turns the user's choice of HD, multi-background and
 * checked outfit photos into one goods item and its displayed prices. setGoodsAndPrice fills the
 * map and works out each option's surcharge as a difference from the single-photo goods.
 * updatePriceMode then reads that map, so it must run after the goods are loaded, or curGoods
 * stays null and the total shows 0. getDressPhotoPrice uses the photo count that updatePriceMode
 * last worked out.
 */
package com.alvirix.module_zjz.utils

import com.blankj.utilcode.util.LogUtils
import com.example.lib_common.bean.Goods
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 证件照 价格选项模式选择帮助类
 */
class PhotoPriceOption {

    /**
     * Keys are matched exactly against Goods.goods_name, and each one names a single purchasable
     * combination.
     */
    companion object {
        private const val TYPE_SINGLE = "单张"
        private const val TYPE_DRESS_1 = "单张+换装1"
        private const val TYPE_DRESS_2 = "单张+换装2"
        private const val TYPE_DRESS_3 = "单张+换装3"
        private const val TYPE_MULTI_DRESS_1 = "单张+多底色+换装1"
        private const val TYPE_MULTI_DRESS_2 = "单张+多底色+换装2"
        private const val TYPE_MULTI_DRESS_3 = "单张+多底色+换装3"
        private const val TYPE_MULTI = "单张+多底色"
        private const val TYPE_HD_MULTI = "单张+高清+多底色"
        private const val TYPE_HD_MULTI_DRESS_1 = "单张+高清+多底色+换装1"
        private const val TYPE_HD_MULTI_DRESS_2 = "单张+高清+多底色+换装2"
        private const val TYPE_HD_MULTI_DRESS_3 = "单张+高清+多底色+换装3"
        private const val TYPE_SINGLE_HD = "单张+高清"
        private const val TYPE_HD_DRESS_1 = "单张+高清+换装1"
        private const val TYPE_HD_DRESS_2 = "单张+高清+换装2"
        private const val TYPE_HD_DRESS_3 = "单张+高清+换装3"
    }

    /** 所有商品存储  **/
    private val mapGoods = HashMap<String, Goods>()

    /** 换装照片数量 **/
    private var dressPhotoNum = 0

    /** 换装照片是否被选中 **/
    var isDressPhoto = false

    /** 高清否 **/
    var selectHd = false

    /** 多底色否 **/
    var selectMultiBg = false

    /** 证件原价 **/
    private var priceBase = 0f

    /** 当前选中商品 **/
    var curGoods: Goods? = null
        private set

    /** 界面展示选换装单价（商品-单张）**/
    var showPriceDressBase = 0f
        private set

    /** 界面展示高清单价（商品-高清）**/
    var showPriceHd = 0f
        private set

    /** 界面展示多底色单价（商品-多底色）**/
    var showPriceMultiBg = 0f
        private set

    /** 界面展示总价 **/
    var showPriceTotal = 0f
        private set

    /**
     * Keeps at most two decimals with a dot separator whatever the device locale, so the formatted
     * text can be parsed back with toFloat; e.g. 4.9000006 becomes "4.9".
     */
    private val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

    fun getPriceBase(): Float {
        return priceBase.toString().toFloat()
    }

    /**
     * 获取选装价格
     */
    fun getDressPhotoPrice(): Float {
        LogUtils.d("获取选装价格 showPriceDressBase=" + showPriceDressBase + "  dressPhotoNum=" + dressPhotoNum)
        // The count comes from updatePriceMode, so two or three checked photos both give base × 2;
        // with a base of 3 that is 6.
        return df.format(showPriceDressBase * dressPhotoNum).toString().toFloat()
    }

    fun updatePriceMode(selMultiBg: Boolean, selHd: Boolean, listPhotoHelper: List<PhotoHelper>?) {
        // Reset first so a call with a null or empty list keeps no count from a previous call.
        dressPhotoNum = 0
        selectMultiBg = selMultiBg
        selectHd = selHd
        if (listPhotoHelper != null && listPhotoHelper.isNotEmpty()) {
            var hasDress = false
            listPhotoHelper.forEach {
                if (it.checked) {
                    dressPhotoNum ++
                    hasDress = true
                }
            }
            if (dressPhotoNum == 3) {
                dressPhotoNum = 2 // 3张换装按2张计价
            }
            isDressPhoto = hasDress
        }else {
            isDressPhoto = false
        }

        // Branches are tried in this order, so HD plus multi-background plus outfits wins over any
        // partial combination; a name absent from the map gives a null curGoods.
        if (selectHd && selectMultiBg && isDressPhoto) {
            curGoods = when(dressPhotoNum) {
                1 -> mapGoods[TYPE_HD_MULTI_DRESS_1]
                2 -> mapGoods[TYPE_HD_MULTI_DRESS_2]
                3 -> mapGoods[TYPE_HD_MULTI_DRESS_3]
                else -> mapGoods[TYPE_HD_MULTI]
            }
        } else if (selectHd && isDressPhoto) {
            curGoods = when(dressPhotoNum) {
                1 -> mapGoods[TYPE_HD_DRESS_1]
                2 -> mapGoods[TYPE_HD_DRESS_2]
                3 -> mapGoods[TYPE_HD_DRESS_3]
                else -> mapGoods[TYPE_SINGLE_HD]
            }
        } else if (selectMultiBg && isDressPhoto) {
            curGoods = when(dressPhotoNum) {
                1 -> mapGoods[TYPE_MULTI_DRESS_1]
                2 -> mapGoods[TYPE_MULTI_DRESS_2]
                3 -> mapGoods[TYPE_MULTI_DRESS_3]
                else -> mapGoods[TYPE_MULTI]
            }
        } else if (selectHd && selectMultiBg) {
            curGoods = mapGoods[TYPE_HD_MULTI]
        } else if (selectHd) {
            curGoods = mapGoods[TYPE_SINGLE_HD]
        } else if (selectMultiBg) {
            curGoods = mapGoods[TYPE_MULTI]
        } else if (isDressPhoto) {
            curGoods = when(dressPhotoNum) {
                1 -> mapGoods[TYPE_DRESS_1]
                2 -> mapGoods[TYPE_DRESS_2]
                3 -> mapGoods[TYPE_DRESS_3]
                else -> mapGoods[TYPE_SINGLE]
            }
        } else {
            curGoods = mapGoods[TYPE_SINGLE]
        }
        // A null curGoods is priced as 0.
        showPriceTotal = df.format(curGoods?.goods_price ?: 0).toString().toFloat()
    }

    fun setGoodsAndPrice(listGoods: List<Goods>) {
        // A name that appears again later in the list overwrites the earlier item; the map is
        // never cleared, so repeated calls merge into it.
        listGoods.forEach { item ->
            mapGoods[item.goods_name] = item
        }

        // 缺少所需商品项时只打印异常
        try {
            // Assignments run in order; a missing name throws at its !! and leaves that field and
            // the ones after it at their previous values.
            priceBase = mapGoods[TYPE_SINGLE]!!.goods_price
            showPriceDressBase = df.format(mapGoods[TYPE_DRESS_1]!!.goods_price - mapGoods[TYPE_SINGLE]!!.goods_price).toString().toFloat()
            // The surcharge is the option's price minus the single price, e.g. 15 − 10 gives 5.
            showPriceHd = df.format(mapGoods[TYPE_SINGLE_HD]!!.goods_price - mapGoods[TYPE_SINGLE]!!.goods_price).toString().toFloat()
            showPriceMultiBg = df.format(mapGoods[TYPE_MULTI]!!.goods_price - mapGoods[TYPE_SINGLE]!!.goods_price).toString().toFloat()
        }catch (t: Throwable) {
            t.printStackTrace()
        }
        LogUtils.d("单张价格$priceBase, 高清价格$showPriceHd, 选装单张价格$showPriceDressBase, 多底色价格$showPriceMultiBg")
    }

}
