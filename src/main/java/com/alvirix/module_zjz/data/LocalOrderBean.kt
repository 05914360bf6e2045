/*
 * A Serializable record of one local order: the product text, unit and total price, the order
 * numbers used to create and later update it, the payment result, and the original and laid-out
 * photo URIs.
 */
package com.alvirix.module_zjz.data

import com.example.lib_common.bean.Goods

import java.io.Serializable

class LocalOrderBean : Serializable {

    var type = 1
    var name = "" //拼装的字符串，产品规格，张数，下载尺寸
    var rules = "" //产品规格
    var addedService = "" //下载
    var price = 0f
    var priceTotal = 0f
    var orderNo = "" //创建订单成功后，关联的订单号
    var orderTimeStamp: Long = 0
    var paySuccess: Boolean = false //支付是否成功
    var orderNoUpdate = "" //更新订单状态用的订单号
    var goods: Goods? = null
    var photoUri = ""  //原图
    var photoArrangeUri = ""  //排版图
}
