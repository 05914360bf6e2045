/*
 * Holds the ID photo size catalogue: fixed cards for HD, default and wedding photos, the ordered
 * category names, their tab labels and icons, and a map from category to size cards read from the
 * size_all.json asset. The map is filled by loadData, either on a background thread through
 * initData or on the first lookup. getTypeListSync and getClassifySize both check for an empty map
 * while holding the object's monitor, so a lookup never reads during a load. In the asset, each
 * entry gives its pixel and millimetre sizes as "width*height" strings, which getSizeList splits
 * into Card fields.
 */
package com.alvirix.module_zjz.data

import com.example.lib_common.bean.Card
import com.zaltabex.libbasecoreui.BaseApplication
import com.alvirix.module_zjz.R
import com.alvirix.module_zjz.view.tab.top.HiTabTopInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.json.JSONObject

object IdPhotoSizeUtil {

    const val COMMON_SIZE = "常用寸照"
    const val HOT = "近期热门"
    private const val BUILDING = "建筑"
    private const val ACCOUNTING = "会计"
    private const val INFORMATION = "信息采集"
    private const val IT = "IT"
    private const val PUBLIC_SERVANT = "公务员"
    private const val MEDICINE = "医药"
    private const val LANGUAGE = "语言"
    const val JOB = "职业"
    const val EDUCATION = "学历"
    const val CERTIFICATE = "证件"
    private const val VISA = "签证"

    fun getHdPhotoSize() = hdSize
    private val hdSize: Card by lazy {
        Card(
            "五寸",
            1050, 1499,
            89, 127
        )
    }
    fun getDefaultPhotoSize() = defaultSize
    private val defaultSize: Card by lazy {
        Card("一寸", 295, 413, 25, 35)
    }
    fun getMerryPhotoSize() = merrySize
    private val merrySize: Card by lazy {
        Card("结婚照", 626, 413, 53, 35)
    }

    /**
     * Parses the asset on a plain thread; both lookups also load on demand if the map is still
     * empty, and wait while a load is filling it.
     */
    fun initData() {
        //开启新线程加载数据
        Thread {
            loadData()
        }.start()
    }

    fun getTypeNameList() = typeNameList
    /**
     * The order matches getClassifyList's tabs, so a tab index selects its category through
     * getTypeListSync(index). Every name here must be a key in the asset, or getJSONArray throws
     * while loading.
     */
    private val typeNameList = listOf(
        COMMON_SIZE, HOT, JOB, EDUCATION, CERTIFICATE, LANGUAGE, BUILDING, ACCOUNTING, VISA,
        PUBLIC_SERVANT, IT, MEDICINE, INFORMATION
    )

    val classifyList: List<HiTabTopInfo> @JvmName("classifyList") get() = getClassifyList()
    fun getClassifyList(): List<HiTabTopInfo> {

        // A new list is built on each call, so a caller may change it without affecting others.
        return mutableListOf(
            HiTabTopInfo("常用寸照", R.mipmap.icon_cycz_sel),
            HiTabTopInfo("近期热门", R.mipmap.icon_jqrm_sel),
            HiTabTopInfo("职业", R.mipmap.icon_zy_sel),
            HiTabTopInfo("学历", R.mipmap.icon_xl_sel),
            HiTabTopInfo("证件", R.mipmap.icon_zj_sel),
            HiTabTopInfo("语言", R.mipmap.icon_yy_sel),
            HiTabTopInfo("建筑", R.mipmap.icon_jianzhu_sel),
            HiTabTopInfo("会计", R.mipmap.icon_kj_sel),
            HiTabTopInfo("签证", R.mipmap.icon_qz_sel),
            HiTabTopInfo("公务员", R.mipmap.icon_gwy_sel),
            HiTabTopInfo("IT", R.mipmap.icon_it_sel),
            HiTabTopInfo("医药", R.mipmap.icon_yiyao_sel),
            HiTabTopInfo("信息采集", R.mipmap.icon_xxcj_sel),
        )
    }

    fun getTypeListSync(index: Int): List<Card> {
        // The index must be within 0..12, or the list lookup throws IndexOutOfBoundsException.
        return getTypeListSync(typeNameList[index])
    }

    /**
     * This locks on IdPhotoSizeUtil, the same monitor that loadData and getClassifySize use, so a
     * caller waits while another thread fills the map.
     */
    @Synchronized
    fun getTypeListSync(type: String): List<Card> {
        if (mapClassifySize.isEmpty())
            loadData()
        // The !! throws for a name with no entry; after a load, every typeNameList name has one.
        return mapClassifySize[type]!!
    }

    fun getClassifySize(classify: String): Flow<List<Card>> {
        return flow {
            // Only the empty check and the load are locked. The read below runs outside the lock
            // on the IO dispatcher.
            synchronized(IdPhotoSizeUtil) {
                if (mapClassifySize.isEmpty())
                    loadData()
            }
            val list = mapClassifySize[classify]
            if (list != null) {
                emit(list)
            } else {
                // An unknown category emits an empty list instead of failing.
                emit(mutableListOf())
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Only loadData fills this map, with one entry per typeNameList name; an empty map means
     * nothing has been loaded yet.
     */
    internal val mapClassifySize = hashMapOf<String, List<Card>>()

    @Synchronized
    private fun loadData() {
        val json = PiCutDataProvider.getFileText(
            BaseApplication.getApplication(), "size_all.json", "utf-8"
        )
        val jsonObject = JSONObject(json)
        // A repeated load, as when initData runs after a lookup has already loaded, overwrites
        // each entry with a freshly parsed list.
        typeNameList.forEach {
            mapClassifySize[it] = getSizeList(it, jsonObject)
        }
    }

    private fun getSizeList(type: String, jsonObject: JSONObject): ArrayList<Card> {
        val jsonArray = jsonObject.getJSONArray(type)
        val list = arrayListOf<Card>()
        repeat(jsonArray.length()) {
            val obj = jsonArray.getJSONObject(it)
            val name = obj.getString("name")
            val sizePx = obj.getString("size_px")
            val sizeMm = obj.getString("size_mm")

            // "295*413" gives a width of 295 and a height of 413. The trim allows spaces around
            // "*". A value without "*" or with a non-numeric part throws.
            val widthPx = sizePx.split("*")[0].trim().toInt()
            val heightPx = sizePx.split("*")[1].trim().toInt()
            val widthMm = sizeMm.split("*")[0].trim().toInt()
            val heightMm = sizeMm.split("*")[1].trim().toInt()
            val card = Card()
            card.sethPx(heightPx)
            card.setwPx(widthPx)
            card.setW(widthMm)
            card.setH(heightMm)
            card.setName(name)
            list.add(card)
        }

        return list
    }
}
