/*
 * Reads whole asset files as text and builds a static, lazily created list of fifteen color
 * entries. getColorData builds that list once and returns the same ArrayList on every later call,
 * so changes made by callers persist. The class keeps no instance state; both methods are static.
 */
package com.alvirix.module_zjz.data;

import android.content.Context;

import com.alvirix.module_zjz.R;
import com.alvirix.module_zjz.entity.ColorEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PiCutDataProvider {

    public final static String KSSX = "学历";
    public final static String ZYZG = "职业";
    public final static String SHCY = "证件";
    public final static String LYQZ = "近期热门";
    public final static String CGZC = "常用寸照";

    private static List<ColorEntity> colorEntityList;


    /**
     * Opens fileName from the app's assets, reads it into one buffer sized by available(), and
     * decodes it with the charset named by enc. Any IOException makes it print the stack trace and
     * return null, so callers must handle null. This includes an unknown charset name, which
     * surfaces as UnsupportedEncodingException.
     */
    public static String getFileText(Context mContext, String fileName, String enc) {
        String str;
        try {
            InputStream inStream = mContext.getAssets().open(fileName);
            int size = inStream.available();
            byte[] buffer = new byte[size];
            inStream.read(buffer);
            inStream.close();
            str = new String(buffer, enc);
        } catch (IOException e) {
            str = null;
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Uses the same early-return cache as DataProvider.getColorData, but the two caches are
     * independent, so changing one list does not affect the other. The first six of the fifteen
     * entries repeat DataProvider's names, code strings and hex values but use different bg
     * drawables.
     */
    public static List<ColorEntity> getColorData() {
        if (colorEntityList != null)
            return colorEntityList;
        colorEntityList = new ArrayList<>();
        //初始化数据
        ColorEntity colorEntity;
        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.aa_yanse1);
        colorEntity.setColorArguCode("white");
        colorEntity.setName("白色");
        colorEntity.setCheck(false);
        colorEntity.setColor("#ffffff");

        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.aa_yanse2);
        colorEntity.setColorArguCode("red");
        colorEntity.setName("红色");
        colorEntity.setCheck(false);
        colorEntity.setColor("#b82b24");
        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.aa_yanse3);
        colorEntity.setColorArguCode("blue");
        colorEntity.setName("蓝色");
        colorEntity.setCheck(false);
        colorEntity.setColor("#4e80da");
        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.aa_yanse4);
        colorEntity.setColorArguCode("red_gradual");
        colorEntity.setName("红色渐变");
        colorEntity.setCheck(false);
        colorEntity.setColor("#d83933");
        // From this gradual entry on, some entries also set a bgPic resource: eight of the fifteen
        // do. Entries without setBgPic keep whatever default ColorEntity gives that field.
        colorEntity.setBgPic(R.mipmap.bg_zjz_1);
        colorEntityList.add(colorEntity);
        colorEntity = new ColorEntity();

        colorEntity.setBg(R.mipmap.aa_yanse5);
        colorEntity.setColorArguCode("gray_gradual");
        colorEntity.setName("灰色渐变");
        colorEntity.setCheck(false);
        colorEntity.setColor("#dddddd");
        colorEntity.setBgPic(R.mipmap.bg_zjz_2);
        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.aa_yanse6);
        colorEntity.setColorArguCode("blue_gradual");
        colorEntity.setName("蓝色渐变");
        // Only this entry starts with check set to true; the other fourteen are false.
        colorEntity.setCheck(true);
        colorEntity.setColor("#7daff9");
        colorEntity.setBgPic(R.mipmap.bg_zjz_3);
        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.color_bjs_7);
        // This entry and every later one pass an empty code string. Only the first six entries
        // have named codes.
        colorEntity.setColorArguCode("");
        colorEntity.setName("浅蓝色");
        colorEntity.setCheck(false);
        colorEntity.setColor("#81CFFE");

        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.color_bjs_8);
        colorEntity.setColorArguCode("");
        colorEntity.setName("红褐色");
        colorEntity.setCheck(false);
        colorEntity.setColor("#960013");
        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.color_bjs_9);
        colorEntity.setColorArguCode("");
        colorEntity.setName("深蓝色");
        colorEntity.setCheck(false);
        colorEntity.setColor("#3855C0");
        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.color_bjs_10);
        colorEntity.setColorArguCode("");
        colorEntity.setName("浅褐色");
        colorEntity.setCheck(false);
        colorEntity.setColor("#C15353");
        colorEntity.setBgPic(R.mipmap.bg_zjz_4);
        colorEntityList.add(colorEntity);
        colorEntity = new ColorEntity();

        colorEntity.setBg(R.mipmap.color_bjs_11);
        colorEntity.setColorArguCode("");
        colorEntity.setName("天蓝色");
        colorEntity.setCheck(false);
        colorEntity.setColor("#B1E0FD");
        colorEntity.setBgPic(R.mipmap.bg_zjz_5);
        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.color_bjs_12);
        colorEntity.setColorArguCode("");
        colorEntity.setName("浅灰色");
        colorEntity.setCheck(false);
        colorEntity.setColor("#BABABA");
        colorEntity.setBgPic(R.mipmap.bg_zjz_6);
        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.color_bjs_13);
        colorEntity.setColorArguCode("");
        // Shares its display name with the entry two above, but has a different hex color and
        // bgPic, so a name alone does not single out one entry.
        colorEntity.setName("天蓝色");
        colorEntity.setCheck(false);
        colorEntity.setColor("#4C8CC8");
        colorEntity.setBgPic(R.mipmap.bg_zjz_7);
        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.color_bjs_14);
        colorEntity.setColorArguCode("");
        colorEntity.setName("海蓝色");
        colorEntity.setCheck(false);
        colorEntity.setColor("#3F5CDB");
        colorEntity.setBgPic(R.mipmap.bg_zjz_8);
        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.color_bjs_15);
        colorEntity.setColorArguCode("");
        colorEntity.setName("草绿色");
        colorEntity.setCheck(false);
        // This last entry sets no bgPic, like the three entries that follow the blue gradual one.
        colorEntity.setColor("#8CC269");
        colorEntityList.add(colorEntity);


        return colorEntityList;
    }

}
