/*
 * Holds static in-memory lists of photo sizes, posture image pairs and color entries, each built
 * lazily. Each getter fills its list on the first call and returns that same ArrayList instance on
 * later calls. Anything a caller adds, removes or edits therefore stays visible to every later
 * caller for the life of the process. The lists are independent of one another, and there is no
 * required order between the getters.
 */
package com.alvirix.module_zjz.data;

import com.example.lib_common.bean.Card;
import com.alvirix.module_zjz.R;
import com.alvirix.module_zjz.entity.ColorEntity;
import com.alvirix.module_zjz.entity.Posture;

import java.util.ArrayList;
import java.util.List;

public abstract class DataProvider {
    private static List<ColorEntity> colorEntityList;//裁照-换底色
    /**
     * Each Card here carries a width and height plus a pixel width and height. CardAdapter formats
     * the first one as "25*35mm | 295*413px".
     */
    private static List<Card> listPosture;//尺寸照片尺寸
    private static List<Posture> listPostureNan;//正装照-正装姿势男
    private static List<Posture> listPostureNv;//正装照-正装姿势女

    /**
     * Builds four cards in a fixed order. The list is only built while the field is null, so a
     * caller that clears it gets an empty list back rather than a rebuilt one.
     */
    public static List<Card> getListPosture() {
        if (listPosture == null) {
            listPosture = new ArrayList<>();
            // Each card is a fresh object before it is added. Reusing one instance would make the
            // list hold the same card several times, showing only the last values set.
            Card card = new Card();
            card.setName("半身照一寸");
            card.setId(1);
            card.setW(25);
            card.setH(35);
            card.setwPx(295);
            card.sethPx(413);

            listPosture.add(card);

            card = new Card();
            card.setName("半身照三寸");
            card.setId(19);
            card.setW(54);
            card.setH(84);
            card.setwPx(649);
            card.sethPx(991);

            listPosture.add(card);

            card = new Card();
            card.setName("半身照四寸");
            card.setId(20);
            card.setW(76);
            card.setH(102);
            card.setwPx(898);
            card.sethPx(1205);

            listPosture.add(card);

            card = new Card();
            card.setName("半身照五寸");
            card.setId(19);
            card.setW(89);
            card.setH(127);
            card.setwPx(1050);
            card.sethPx(1499);

            listPosture.add(card);
        }
        return listPosture;
    }

    /**
     * Builds six Posture entries from the nan resources. Every entry passes 0 as the first Posture
     * argument, while getListPostureNv passes 1, so the two lists differ by that value as well as
     * by their images.
     */
    public static List<Posture> getListPostureNan() {
        //姿态
        if (listPostureNan == null) {
            listPostureNan = new ArrayList<>();
            Posture p = new Posture(0, R.mipmap.aa_xingxiang_pose_nan_3_1, R.mipmap.aa_xingxiang_pose_nan_2_1);
            listPostureNan.add(p);

            p = new Posture(0, R.mipmap.aa_xingxiang_pose_nan_3_2, R.mipmap.aa_xingxiang_pose_nan_1_2);
            listPostureNan.add(p);

            p = new Posture(0, R.mipmap.aa_xingxiang_pose_nan_3_3, R.mipmap.aa_xingxiang_pose_nan_1_3);
            listPostureNan.add(p);

            p = new Posture(0, R.mipmap.aa_xingxiang_pose_nan_3_4, R.mipmap.aa_xingxiang_pose_nan_1_4);
            listPostureNan.add(p);

            p = new Posture(0, R.mipmap.aa_xingxiang_pose_nan_3_5, R.mipmap.aa_xingxiang_pose_nan_1_5);
            listPostureNan.add(p);

            p = new Posture(0, R.mipmap.aa_xingxiang_pose_nan_3_6, R.mipmap.aa_xingxiang_pose_nan_1_6);
            listPostureNan.add(p);

        }
        return listPostureNan;
    }

    /**
     * Mirrors getListPostureNan with six entries whose first argument is 1 and whose images come
     * from the nv resources.
     */
    public static List<Posture> getListPostureNv() {
        //姿态
        if (listPostureNv == null) {
            listPostureNv = new ArrayList<>();
            Posture p = new Posture(1, R.mipmap.aa_xingxiang_pose_nv_3_1, R.mipmap.aa_xingxiang_pose_nv_2_1);
            listPostureNv.add(p);

            p = new Posture(1, R.mipmap.aa_xingxiang_pose_nv_3_2, R.mipmap.aa_xingxiang_pose_nv_2_2);
            listPostureNv.add(p);

            p = new Posture(1, R.mipmap.aa_xingxiang_pose_nv_3_3, R.mipmap.aa_xingxiang_pose_nv_2_3);
            listPostureNv.add(p);

            p = new Posture(1, R.mipmap.aa_xingxiang_pose_nv_3_4, R.mipmap.aa_xingxiang_pose_nv_2_4);
            listPostureNv.add(p);

            p = new Posture(1, R.mipmap.aa_xingxiang_pose_nv_3_5, R.mipmap.aa_xingxiang_pose_nv_2_5);
            listPostureNv.add(p);

            p = new Posture(1, R.mipmap.aa_xingxiang_pose_nv_3_6, R.mipmap.aa_xingxiang_pose_nv_2_6);
            listPostureNv.add(p);

        }
        return listPostureNv;
    }

    /**
     * Returns the cached list early instead of wrapping the build in an if, but the effect is the
     * same single build. Each of the six ColorEntity items carries a bg drawable, a code string, a
     * display name, a hex color and a check flag.
     */
    public static List<ColorEntity> getColorData() {
        if (colorEntityList != null)
            return colorEntityList;
        colorEntityList = new ArrayList<>();
        //初始化数据
        ColorEntity colorEntity;
        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.aa_btn_white);
        colorEntity.setColorArguCode("white");
        colorEntity.setName("白色");
        colorEntity.setCheck(false);
        colorEntity.setColor("#ffffff");

        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.aa_btn_red);
        colorEntity.setColorArguCode("red");
        colorEntity.setName("红色");

        colorEntity.setCheck(false);
        colorEntity.setColor("#b82b24");
        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.aa_btn_blue);
        colorEntity.setColorArguCode("blue");
        colorEntity.setName("蓝色");
        colorEntity.setCheck(false);
        colorEntity.setColor("#4e80da");
        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.aa_btn_rw_gradient);
        colorEntity.setColorArguCode("red_gradual");

        colorEntity.setName("红色渐变");
        colorEntity.setCheck(false);
        colorEntity.setColor("#d83933");
        colorEntityList.add(colorEntity);
        colorEntity = new ColorEntity();

        colorEntity.setBg(R.mipmap.aa_btn_gw_gradient);
        colorEntity.setColorArguCode("gray_gradual");
        colorEntity.setName("灰色渐变");
        colorEntity.setCheck(false);
        colorEntity.setColor("#dddddd");
        colorEntityList.add(colorEntity);

        colorEntity = new ColorEntity();
        colorEntity.setBg(R.mipmap.aa_btn_bw_gradient);
        colorEntity.setColorArguCode("blue_gradual");
        colorEntity.setName("蓝色渐变");
        // Only this last entry, the blue gradual one, starts checked; the five before it are
        // false. ColorBgAdapter decides its check mark from curIndex and never reads this flag.
        colorEntity.setCheck(true);
        colorEntity.setColor("#7daff9");
        colorEntityList.add(colorEntity);

        return colorEntityList;
    }

}
