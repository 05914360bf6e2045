/*
 * Turns a chosen photo into a sized ID picture and lets the user finish and save it. The card spec
 * and photo path arrive as intent extras; onCreate binds the views and then calls getZhengjian,
 * which goes through getCard. getCard uploads the image to PiCupClient on an IO thread, loads the
 * returned image with Glide, and passes it to keepPhoto. keepPhoto stores the image in a
 * PhotoHelper: a plain result goes to the current helper, and each dressed result gets its own
 * listed helper, also registered with PhotoSaveManager. The bottom container's callbacks change
 * the background, beauty sliders and dress, and the eraser works through EraserActivity and
 * onActivityResult. Saving draws the stickers onto the current helper's photo, writes it to the
 * public Pictures folder and opens a result screen by intent action.
 */
package com.alvirix.module_zjz.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.lib_common.bean.Card;
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.libbasecoreui.utils.SpHelper;
import com.alvirix.module_zjz.R;
import com.alvirix.module_zjz.callback.IBottomContainerEvent;
import com.alvirix.module_zjz.data.DataProvider;
import com.alvirix.module_zjz.data.IdPhotoResult;
import com.alvirix.module_zjz.data.PiCutDataProvider;
import com.alvirix.module_zjz.entity.ColorEntity;
import com.alvirix.module_zjz.entity.MyFilter;
import com.alvirix.module_zjz.picup.IdPhotoParameter;
import com.alvirix.module_zjz.picup.PiCupClient;
import com.alvirix.module_zjz.utils.FileUtil;
import com.alvirix.module_zjz.utils.ImageUtil;
import com.alvirix.module_zjz.utils.Matrix3;
import com.alvirix.module_zjz.utils.PhotoHelper;
import com.alvirix.module_zjz.utils.PhotoSaveManager;
import com.alvirix.module_zjz.utils.SaveLogUtils;
import com.alvirix.module_zjz.view.MakeBottomContainer;
import com.alvirix.module_zjz.view.MakingDialog;
import com.alvirix.module_zjz.view.PhotoFrame;
import com.alvirix.module_zjz.view.StickerItem;
import com.alvirix.module_zjz.view.StickerView;
import com.alvirix.module_zjz.view.imageviewtouch.ImageViewTouch;
import com.gyf.immersionbar.ImmersionBar;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Subclasses can change behaviour through canMake, getCameraActivity and getMakeActivity, and can
 * override the protected save and request steps. Clicks from initView's buttons and the bottom
 * container's events all end up in this one instance.
 */
public class MakeActivity extends BaseActivity implements IBottomContainerEvent, View.OnClickListener {
    /**
     * Read from the "card" extra. Its pixel and millimetre sizes feed both the frame labels and
     * every request; a null card makes onCreate and initView finish.
     */
    protected Card curCard;
    /**
     * Stops getZhengjian from starting a second request while one is running. Only getCard's
     * onNext and onError clear it; the other paths that call getCard directly do not check it.
     */
    protected boolean onLoading;
    /**
     * Built once when the class loads, from the public Pictures directory plus a fixed sub-folder
     * name.
     */
    public static final String ZJZ_SAVE_DIR = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES) + File.separator + "证件照";
    /**
     * The last successful result. onSave does nothing while it is null, and it is passed to the
     * result screen as the "result" extra.
     */
    protected IdPhotoResult curIdPhotoResult;
    protected RelativeLayout main_bit;
    protected StickerView mStickerView;
    public final int DURATION = 1000;
    /**
     * Path of the source image. An upload falls back to it when the current helper has no photo
     * yet.
     */
    protected String path;
    protected PhotoFrame mPf;
    protected RecyclerView rvPhotoWithDress;
    protected LinearLayout llRvPhotoWithDress;
    protected ImageViewTouch mainImage;
    protected MakeBottomContainer bottomContainer;
    protected ImageView ivChangeClothing, ivCompare;
    protected TextView tvSave, tvPickTip;
    protected Button reSelect, rePhoto;
    protected ConstraintLayout clPickTip;

    /**
     * Only a starting value; onCreate replaces it with the first entry of PiCutDataProvider before
     * any request is made.
     */
    protected ColorEntity curColorBg = DataProvider.getColorData().get(0);
    private MakingDialog lodingDialog;
    private Disposable progressDisposable;
    private ImageView eraser;
    private ConstraintLayout clsEraser;
    private ImageView zhinan;
    private SeekBar sbEraser;

    /**
     * Creates the helper lazily and seeds it with the background colour, card and path as they
     * stand at the first call. It must not run before getIntentData, or the helper would keep a
     * null card and path. keepPhoto and setCurHelper can later point it at another helper.
     */
    public PhotoHelper getCurHelper() {
        if (mPhotoHelper == null) {
            mPhotoHelper = new PhotoHelper();
            mPhotoHelper.setBgColor(curColorBg.getColor());
            mPhotoHelper.setCard(curCard);
            mPhotoHelper.setPathOrigin(path);
        }
        return mPhotoHelper;

    }

    private PhotoHelper mPhotoHelper;
    /**
     * One helper per dressed result, in the order received. onSelectCloth refuses a fourth dress
     * and any dress key already in the list.
     */
    protected List<PhotoHelper> listPhotoHelper = new ArrayList<>();
    private Button back, front;
    /**
     * Last selected dress type; an empty string means no dress, as set by the no-clothes button.
     */
    private String dressType = "";
    /**
     * Dress key of the last request, such as type "a" with index 1 giving "a2". The Glide callback
     * reads it to register the dressed helper.
     */
    private String lastDress;
    protected String imgResult = null;
    /**
     * Becomes true after a dressed result or any slider change. getZhengjian sends it as the
     * chuanyi flag, and it is forwarded to the result screen.
     */
    protected boolean hadMake = false;
    /**
     * Read from SpHelper in onCreate; 0 selects the first wait-dialog text, and any other value
     * selects the second.
     */
    private int cardtype = 0;

    /**
     * The "card" and "path" extra keys must match the ones getIntentData reads.
     */
    public static void show(Context mContext, Card card, String path) {
        Intent intent = new Intent(mContext, MakeActivity.class);
        intent.putExtra("card", card);
        intent.putExtra("path", path);
        mContext.startActivity(intent);
    }

    /**
     * Same extras, but the target class is given, so pickImage can relaunch a subclass through
     * getMakeActivity.
     */
    public static void show(Context mContext, Card card, String path, Class mCls) {
        Intent intent = new Intent(mContext, mCls);
        intent.putExtra("card", card);
        intent.putExtra("path", path);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_make);
        // Must run before initView, which reads curCard for the frame labels and title.
        getIntentData();
        initView();

        // The wait dialog is built lazily, so this value is in place before showWaitDialog first
        // picks its tip text.
        cardtype = SpHelper.getCardtype(this);


        // FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent-apps
        // list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Replaced before the first request, so both the first helper and the request use the
        // PiCutDataProvider colour list, not DataProvider's.
        curColorBg = PiCutDataProvider.getColorData().get(0);
        // Checked after the views are bound but before the first upload, so a screen without a
        // card or a refusing subclass never contacts PiCupClient.
        if (curCard == null || !canMake()) {
            finish();
            return;
        }
        // On first entry hadMake is false and dressType is empty, so the first request carries no
        // dress.
        getZhengjian(0);
    }


    /**
     * The card travels as a Serializable extra; both values are null when the extras are missing.
     */
    private void getIntentData() {
        curCard = (Card) getIntent().getSerializableExtra("card");
        path = getIntent().getStringExtra("path");
    }

    protected void initView() {
        ivCompare = findViewById(R.id.ivCompare);
        tvSave = findViewById(R.id.tvSave);
        clPickTip = findViewById(R.id.clPickTip);
        tvPickTip = findViewById(R.id.tvPickTip);
        llRvPhotoWithDress = findViewById(R.id.llPPhotoWithDress);
        ivChangeClothing = findViewById(R.id.ivChangeClothing);
        mPf = findViewById(R.id.photo_frame);


        bottomContainer = findViewById(R.id.bottom_container);
        mainImage = findViewById(R.id.iv_main);
        main_bit = findViewById(R.id.main_bit);
        mStickerView = findViewById(R.id.sticker_panel);
        eraser = findViewById(R.id.iv_xiangpi);
        zhinan = findViewById(R.id.iv_zhinan);
        clsEraser = findViewById(R.id.csl_xiangpi);
        back = findViewById(R.id.btn_eraser_back);
        front = findViewById(R.id.btn_eraser_front);
        reSelect = findViewById(R.id.make_btn_reselect);
        rePhoto = findViewById(R.id.make_btn_rephoto);
        // The close, eraser, guide, eraser-back, reselect and rephoto views all route to onClick
        // below; tvSave is added further down.
        findViewById(R.id.camera_close).setOnClickListener(this);
        eraser.setOnClickListener(this);
        zhinan.setOnClickListener(this);
        back.setOnClickListener(this);
        reSelect.setOnClickListener(this);
        rePhoto.setOnClickListener(this);

        // Clears the dress and asks for a plain cut-out through getCard directly, which skips the
        // onLoading guard. It also unselects the dress list and shows the no-clothes highlight.
        findViewById(R.id.iv_noclothe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dressType = "";
                getCard(false, "", 0);
                bottomContainer.setFZCurrent(-1);
                findViewById(R.id.iv_noclothe_bg).setVisibility(View.VISIBLE);
            }
        });


        // Returns before any line that dereferences curCard.
        if (curCard == null) {
            finish();
            return;
        }

        // Each side is labelled in millimetres when its mm size is non-zero, and in pixels
        // otherwise. For example, w=25 and wPx=295 give "295px" and "25mm", while w=0 gives
        // "295px" twice.
        mPf.setText(curCard.getwPx() + "px",
                curCard.getW() == 0 ? curCard.getwPx() + "px" : curCard.getW() + "mm",
                curCard.gethPx() + "px",
                curCard.getH() == 0 ? curCard.gethPx() + "px" : curCard.getH() + "mm");

        bottomContainer.setEvent(this);

        // Placeholder head image, shown until the first result arrives from Glide.
        mainImage.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.img_head));

        ((TextView) findViewById(R.id.tv_make_type)).setText(curCard.getName());

        ivChangeClothing.setOnClickListener(view -> bottomContainer.changeClothing());
        tvSave.setOnClickListener(this);
        // ACTION_DOWN shows the untouched cut-out kept as the compare origin. Every other action,
        // including moves and the release, switches back to the edited photo. Returning true keeps
        // the events coming to this view.
        ivCompare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getCurHelper().getEmptyBgPhotoOrigin() != null)
                        mainImage.setImageBitmap(getCurHelper().getEmptyBgPhotoOrigin(), new Matrix(), 1, 2);

                } else {
                    if (getCurHelper().getEmptyBgPhoto() != null)
                        mainImage.setImageBitmap(getCurHelper().getEmptyBgPhoto(), new Matrix(), 1, 2);
                }
                return true;
            }
        });
    }

    /**
     * A background picture wins over the colour whenever its resource id is non-zero; otherwise
     * the colour string goes through Color.parseColor. The current helper and every dressed helper
     * get the same background, so all saved variants match.
     */
    @Override
    public boolean onBgColorSelect(ColorEntity colorEntity, int index) {
        this.curColorBg = colorEntity;
        if (curColorBg.getBgPic() != 0) {
            main_bit.setBackgroundResource(curColorBg.getBgPic());
        } else {
            main_bit.setBackgroundColor(Color.parseColor(curColorBg.getColor()));
        }

        getCurHelper().setBgColor(colorEntity.getColor());
        getCurHelper().setBgPic(curColorBg.getBgPic());

        if (listPhotoHelper != null && listPhotoHelper.size() > 0) {
            for (PhotoHelper photoHelper : listPhotoHelper) {
                photoHelper.setBgPic(curColorBg.getBgPic());
                photoHelper.setBgColor(colorEntity.getColor());
            }
        }

        return true;
    }

    /**
     * The skin smoothing and whitening run on an IO thread from the helper's base photo. The
     * contrast is then applied on the main thread, and the result is shown.
     */
    @Override
    public void onProgressChange(int mopiProgress, int meibaiProgress, int duibiProgress) {

        Observable<Bitmap> observable = Observable.create(emitter -> {
            Bitmap photo = getCurHelper().getBasePhoto();
            if (photo == null) {
                emitter.onError(new NullPointerException("图片为空"));
                return;
            }

            if (meibaiProgress == 0 && mopiProgress == 0) {
                emitter.onNext(photo);
            }

            // Works on a mutable ARGB_8888 copy because handleSmoothAndWhiteSkin changes the
            // bitmap in place. The base photo stays untouched, so each slider change starts again
            // from the same source.
            Bitmap bitmap = Bitmap.createBitmap(photo.copy(Bitmap.Config.ARGB_8888, true));
            PhotoProcessing.handleSmoothAndWhiteSkin(bitmap, mopiProgress, meibaiProgress);

            emitter.onNext(bitmap);
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {

            @Override
            public void onSubscribe(Disposable d) {
                // A newer slider setting replaces the one still being worked on.
                if (progressDisposable != null) progressDisposable.dispose();
                progressDisposable = d;
            }

            @Override
            public void onNext(Bitmap bitmap) {

                Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                // Contrast factor scaling the R, G and B channels with no offset, while alpha
                // keeps a factor of 1. For example, 64 gives 1.0, 0 gives 0.5 and 128 gives 1.5,
                // with channel values clamped at 255.
                float k = (float) ((duibiProgress + 64) / 128.0);
                ColorMatrix cMatrix = new ColorMatrix();
                cMatrix.set(new float[]{k, 0, 0, 0, 0, 0,
                        k, 0, 0, 0, 0, 0, k, 0, 0, 0,
                        0, 0, 1, 0});
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
                Canvas canvas = new Canvas(result);
                canvas.drawBitmap(bitmap, 0, 0, paint);
                mainImage.setImageBitmap(result, new Matrix(), 1, 2);
                // Only the current photo is replaced; it is what save and the eraser use. The base
                // stays, so the next change does not stack on this one.
                getCurHelper().setEmptyBgPhoto(result);
                hadMake = true;
            }

            // Errors are dropped, so a missing base photo just leaves the view as it was.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * The duplicate check builds the same key getCard sends. For example, type "m" at index 0
     * gives "m1", which any listed dressed helper may already hold.
     */
    @Override
    public void onSelectCloth(String type, int index) {
        if (listPhotoHelper != null && listPhotoHelper.size() > 0) {
            for (int k = 0; k < listPhotoHelper.size(); k++) {
                if (listPhotoHelper.get(k).getDressType().equals(type + (index + 1))) {
                    ToastUtils.showShort("该服饰已添加");
                    return;
                }
            }
        }
        // Only requests that carry a dress type count against the limit of three helpers.
        if (!TextUtils.isEmpty(type) && listPhotoHelper != null && listPhotoHelper.size() >= 3) {
            ToastUtils.showShort("组合换装最多只支持三种效果");
            return;
        }
        dressType = type;
        getCard(true, type, index);
        findViewById(R.id.iv_noclothe_bg).setVisibility(View.GONE);
    }

    @Override
    public void onSelectFilter(MyFilter filter) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvSave) {
            save();
        } else if (view.getId() == R.id.camera_close) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_xiangpi) {
            // The current photo is written to a cache JPEG and passed with the background colour.
            // The edited image comes back in onActivityResult under EraserActivity.REQUEST_CODE.
            EraserActivity.start(this, bitmap2uri(this, getCurHelper().getEmptyBgPhoto()), curColorBg.getColor());
        } else if (view.getId() == R.id.iv_zhinan) {
            startActivity(new Intent(this, ZJZGuideActivity.class));
        } else if (view.getId() == R.id.make_btn_reselect) {
            pickImage();
        } else if (view.getId() == R.id.make_btn_rephoto) {
            // Goes back to the camera screen chosen by getCameraActivity and closes this one.
            CameraActivity.show(this, curCard, 0, getCameraActivity());
            finish();
        }

    }

    /**
     * Lets the user pick exactly one photo, copied to private storage. A non-empty choice
     * relaunches the screen class from getMakeActivity with the new path and closes this instance;
     * an empty list changes nothing.
     */
    private void pickImage() {
        PhotoSelectorBuilder.builder(this)
                .mode(PhotoConfig.Mode.PHOTO)
                .maxCount(1).minCount(1).isCopyToPrivate(true)
                .importBtnBg(R.drawable.shape_import_btn_bg)
                .imgSelectorCover(R.drawable.shape_select_cover_bg)
                .detailSelBtnTxtColor(Color.parseColor("#ffffff"))
                .detailSelBtnCheckBoxBtn(R.drawable.selector_cb)
                .detailShowImgSize(true)
                .listener(list -> {
                    if (list.isEmpty()) {
                        return;
                    }
                    show(MakeActivity.this, curCard, list.get(0).getPath(), getMakeActivity());
                    finish();
                });
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named by the current millisecond time in the cache
     * directory. It returns a file Uri, or null if anything throws. Each call leaves a new file
     * behind.
     */
    public Uri bitmap2uri(Context mContext, Bitmap mBitmap) {
        String storePath = mContext.getCacheDir()
                + File.separator
                + System.currentTimeMillis()
                + ".jpg";
        File appDir = new File(storePath);
        try {
            OutputStream fos = new FileOutputStream(appDir);
            mBitmap.compress(Bitmap.CompressFormat.JPEG,
                    100, fos);
            fos.close();
            return Uri.fromFile(new File(storePath));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Override hook for the screen that the rephoto button opens.
     */
    protected Class<?> getCameraActivity() {
        return CameraActivity.class;
    }

    public void setCurHelper(PhotoHelper photoHelper) {
        this.mPhotoHelper = photoHelper;
    }

    /**
     * Keeps a cut-out for saving: a dressed one gets its own helper (listed, and registered with
     * PhotoSaveManager under its dress); a plain one goes to the simple helper and is also the
     * compare origin. Either way it becomes the current photo and the base the beauty sliders
     * work from.
     */
    protected void keepPhoto(Bitmap resource, String dress) {
        PhotoSaveManager saveManager = PhotoSaveManager.Companion.getInstance();
        if (TextUtils.isEmpty(dress)) {
            // While dressed helpers exist, the current helper may be a dressed one. The stored
            // plain helper is restored first, so the plain result does not overwrite a dressed
            // photo.
            if (!listPhotoHelper.isEmpty() && saveManager.getSimpleHelper() != null) {
                setCurHelper(saveManager.getSimpleHelper());
            }
            getCurHelper().setEmptyBgPhotoOrigin(resource);
            saveManager.setSimpleHelper(getCurHelper());
        } else {
            PhotoHelper helper = new PhotoHelper();
            helper.setCard(curCard);
            helper.setPathOrigin(path);
            helper.setBgColor(curColorBg.getColor());
            helper.setBgPic(curColorBg.getBgPic());
            helper.setDressType(dress);
            listPhotoHelper.add(helper);
            saveManager.addHelper(dress, helper);
            setCurHelper(helper);
        }
        // Both are reset so the display, the next save and the slider base all start from this new
        // result.
        getCurHelper().setEmptyBgPhoto(resource);
        getCurHelper().setBasePhoto(resource);
    }

    private Bitmap getOriginBitmap() {
        return getCurHelper().getEmptyBgPhotoOrigin();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The dialog is built only once, so its tip text is fixed by cardtype at that moment. A dialog
     * that is already showing is not shown again.
     */
    protected void showWaitDialog() {
        if (lodingDialog == null) {
            lodingDialog = new MakingDialog(MakeActivity.this);
            if (cardtype == 0) {
                lodingDialog.setTipText("证件照加急制作中…");
            } else {
                lodingDialog.setTipText("形象照加急制作中…");
            }
        }
        if (!lodingDialog.isShowing()) {
            lodingDialog.show();
        }
    }

    public void hideWaitDialog() {
        if (lodingDialog != null && lodingDialog.isShowing()) {
            lodingDialog.dismiss();
        }
    }

    /**
     * The position argument plays no part in the request. The dress flag and type come from
     * hadMake and dressType.
     */
    protected void getZhengjian(int position) {
        if (onLoading) {
            return;
        }

        onLoading = true;
        // Index -1 would make the dress key type + "0". It is used only when hadMake is true and
        // dressType is non-empty.
        getCard(hadMake, dressType, -1);
    }

    /**
     * Builds and sends one request on an IO thread. PiCupClient's callback is turned into a single
     * onNext or onError, which the observer handles on the main thread.
     */
    protected void getCard(boolean chuanyi, String type, int index) {

        showWaitDialog();
        Observable<IdPhotoResult> observable = Observable.create(subscriber -> {
            try {
                // The background colour codes, the 300 dpi and the 150 by 210 mm print sheet are
                // fixed. Only the millimetre width and height come from the card.
                imgResult = null;
                IdPhotoParameter parameter = new IdPhotoParameter();
                parameter.setBgColor("00000000");
                parameter.setDpi(300);
                parameter.setMmHeight(curCard.getH());
                parameter.setMmWidth(curCard.getW());
                parameter.setPrintMmHeight(210);
                parameter.setPrintMmWidth(150);
                parameter.setPrintBgColor("00000000");
                // A dress is sent only when chuanyi is set and the type is non-empty; the key is
                // the type plus index+1. For example, index 1 of "w" gives "w2", while
                // getZhengjian's -1 gives "w0".
                if (chuanyi && !TextUtils.isEmpty(type)) {
                    parameter.setDress(type + (index + 1));
                }
                lastDress = parameter.getDress();
                String url = "";
                // When a current photo exists, it is uploaded from a new cache file, so a later
                // request works from the latest result including slider and eraser edits. The
                // original path is used only before the first result.
                if (getCurHelper().getEmptyBgPhoto() != null) {
                    url = FileUtil.getFilePathFromURI(MakeActivity.this, bitmap2uri(MakeActivity.this, getCurHelper().getEmptyBgPhoto()));
                }
                PiCupClient.getInstance().postIdPhoto(this,
                        url.isEmpty() ? path : url, parameter, new PiCupClient.Callback() {

                            @Override
                            public void onResult(IdPhotoResult idPhotoResult) {
                                System.out.println(idPhotoResult);
                                LogUtils.d("PiCupClient 证件照生成结果idPhotoResult=" + idPhotoResult.toString());
                                // Only code 0 is a success. Other codes, or none, are logged and
                                // turned into an error carrying PiCupClient's message for that code.
                                if (Integer.valueOf(0).equals(idPhotoResult.getCode())) {
                                    subscriber.onNext(idPhotoResult);
                                } else {
                                    SaveLogUtils.INSTANCE.saveLog(MakeActivity.this,"Code:" + idPhotoResult.getCode() + "\tMsg:" + idPhotoResult.getMsg());
                                    // A missing code is turned into -1 before asking PiCupClient
                                    // for its message.
                                    subscriber.onError(new Exception(PiCupClient.getInstance().getErrMsg(idPhotoResult.getCode() == null ? -1 : idPhotoResult.getCode())));
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                subscriber.onError(new Exception(msg));
                            }
                        });
            } catch (Exception ex) {
                ex.printStackTrace();
                subscriber.onError(ex);
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<IdPhotoResult>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IdPhotoResult idPhotoResult) {

                // On success the size frame appears and the reselect and rephoto buttons are
                // hidden.
                mPf.setVisibility(View.VISIBLE);
                reSelect.setVisibility(View.GONE);
                rePhoto.setVisibility(View.GONE);

                curIdPhotoResult = idPhotoResult;
                String imgPath = idPhotoResult.getData().getIdPhotoImage();

                // The wait dialog is hidden when Glide delivers the image or fails to, while
                // onLoading is cleared right away below.
                Glide.with(MakeActivity.this)
                        .asBitmap()
                        .load(imgPath)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                mainImage.setImageBitmap(resource, new Matrix(), 1, 2);
                                // Requests made with an empty type are kept as the plain photo.
                                // Any other request is registered under the dress key recorded in
                                // lastDress.
                                keepPhoto(resource, type.equals("") ? "" : lastDress);
                                bottomContainer.setProgress();
                                hideWaitDialog();
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                hideWaitDialog();
                            }
                        });

                // Only dressed requests set hadMake, so a plain request leaves getZhengjian's next
                // flag as it was.
                if (chuanyi)
                    hadMake = true;
                onLoading = false;
            }

            @Override
            public void onError(Throwable e) {
                hideWaitDialog();
                onLoading = false;
                if (e != null) {
                    System.out.println(e.getMessage());
                    CherryActivity.start(MakeActivity.this, 0, curCard, path, CherryActivity.class);
                    finish();
                }
                mPf.setVisibility(View.GONE);
                reSelect.setVisibility(View.VISIBLE);
                rePhoto.setVisibility(View.VISIBLE);
            }

            // The emitter in this method calls only onNext or onError, never onComplete. The
            // dialog is hidden by the Glide callbacks or by onError instead.
            @Override
            public void onComplete() {
                hideWaitDialog();
            }
        });
    }

    /**
     * Saving needs both a successful result and a current photo; if either is missing, the call
     * returns without any message.
     */
    private void onSave() {
        if (curIdPhotoResult == null) {
            return;
        }

        if (getCurHelper().getEmptyBgPhoto() == null) {
            return;
        }

        doSave();
    }

    /**
     * 保存
     */
    protected void doSave() {
        showWaitDialog();
        Matrix m = mainImage.getImageViewMatrix();
        // Canvas needs a mutable bitmap, so the current photo is copied before the stickers are
        // drawn onto it.
        Bitmap withStickers = Bitmap.createBitmap(getCurHelper().getEmptyBgPhoto())
                .copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(withStickers);
        float[] f = new float[9];
        m.getValues(f);
        // The sticker matrices are in view coordinates, and the inverse of the image view matrix
        // maps them into bitmap pixels. For example, with scale 2 and offset (10,0), the view
        // point (30,40) lands at (10,20).
        Matrix3 matrix3 = new Matrix3(f).inverseMatrix();
        Matrix m2 = new Matrix();
        m2.setValues(matrix3.getValues());
        // 绘制贴纸
        LinkedHashMap<Integer, StickerItem> bank = mStickerView.getBank();
        // LinkedHashMap keeps insertion order, so later stickers are drawn on top. postConcat
        // works on a copy, so each item's own matrix stays as it is for a later save.
        for (Integer id : bank.keySet()) {
            StickerItem item = bank.get(id);
            Matrix itemMatrix = new Matrix(item.matrix);
            itemMatrix.postConcat(m2);
            canvas.drawBitmap(item.bitmap, itemMatrix, null);
        }
        // The stickered copy becomes the current photo, so saveImageUrlToGallery writes it and
        // later saves start from it.
        getCurHelper().setEmptyBgPhoto(withStickers);
        // A successful save closes this screen after the result screen is started; a failure only
        // hides the dialog.
        saveImageUrlToGallery(MakeActivity.this, new OnListener() {
            @Override
            public void onSuccess(String filePath) {
                hideWaitDialog();
                finish();
            }

            @Override
            public void onFail() {
                hideWaitDialog();
            }
        });

    }

    private Disposable saveDisposable;

    /**
     * The file is written on an IO thread by ImageUtil.saveBitmapFile. The returned File is
     * checked on the main thread, and thrown errors go to listener.onFail. The disposable is kept
     * so onDestroy can cancel a save still running.
     */
    protected void saveImageUrlToGallery(Context context, OnListener listener) {
        //保存图片到本地
        saveDisposable = Observable.just("").map(s -> {
            // Saved to the public Pictures/证件照 folder under a timestamp name. The folder is
            // created on demand; a failure to create it ends in listener.onFail().
            String fileName = "JPEG_down" +
                    System.currentTimeMillis() + ".jpg";
            File appDir = new File(ZJZ_SAVE_DIR);
            if (!appDir.exists() && !appDir.mkdirs()) {
                throw new IOException("无法创建目录 " + ZJZ_SAVE_DIR);
            }
            File file = new File(appDir, fileName);
            return ImageUtil.saveBitmapFile(getCurHelper().getEmptyBgPhoto(), file);
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                // Success needs a non-null file that exists on disk. onSuccess runs before the
                // result screen is started.
                if (file != null && file.exists()) {
                    listener.onSuccess(file.getAbsolutePath());
                    Intent intent = new Intent();
                    // The result screen is reached by an action string, not a class. It receives
                    // the file path, card, background entry and colour, hadMake and the result.
                    intent.setAction("com.zaltabex.module_home.activity.MySaveActivity");
                    intent.putExtra("makedFilePath", file.getAbsolutePath());
                    intent.putExtra("card", curCard);
                    intent.putExtra("curColor", curColorBg);
                    intent.putExtra("cgcolor", curColorBg.getColor());
                    intent.putExtra("hadMake", hadMake);
                    intent.putExtra("result", curIdPhotoResult);
                    startActivity(intent);

                } else {
                    listener.onFail();
                }
            }
        }, throwable -> listener.onFail());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful eraser result is handled. The returned bitmap replaces the current,
        // compare-origin and slider-base images, so comparing afterwards shows the erased version.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EraserActivity.REQUEST_CODE:
                    Uri uri = data.getParcelableExtra("BitUri");
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        getCurHelper().setEmptyBgPhoto(bitmap);
                        getCurHelper().setEmptyBgPhotoOrigin(bitmap);
                        getCurHelper().setBasePhoto(bitmap);
                        mainImage.setImageBitmap(getCurHelper().getEmptyBgPhoto(), new Matrix(), 1, 2);

                        // The temporary file is removed only after the bitmap has been decoded
                        // from it; an IOException skips both and is only printed.
                        FileUtil.deleteFileFromUri(MakeActivity.this, uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    protected void save() {
        onSave();
    }

    /**
     * Cancels a save that is still running and releases the shared PiCupClient instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
        PiCupClient.releaseInstance();
    }


    /**
     * Override hook; returning false makes onCreate finish before any request is sent.
     */
    protected boolean canMake() {
        return true;
    }

    /**
     * Class that pickImage relaunches with a newly chosen photo.
     */
    protected Class<?> getMakeActivity() {
        return MakeActivity.class;
    }

    /**
     * Callbacks of saveImageUrlToGallery, delivered on the main thread.
     */
    public interface OnListener {
        void onSuccess(String filePath);

        void onFail();
    }
}
