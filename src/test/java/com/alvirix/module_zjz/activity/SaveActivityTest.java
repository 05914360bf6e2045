/*
 * Robolectric test of SaveActivity's print sheet and all-colour download. It first posts a photo
 * through PiCupClient against the local servers, asking for the default card size at 300 dpi on a
 * 150 by 210 mm sheet, and waits for the callback's result. It then opens SaveActivity with the
 * path, the result and the card, and checks the layout image. showAllColor must fill both colour
 * lists with six entries before showSixColorDialog lists them. downloadAllColor writes its files
 * into MakeActivity.ZJZ_SAVE_DIR, and a batch with five results must still close the making
 * dialog.
 */
package com.alvirix.module_zjz.activity;

import static com.zaltabex.libbasecoreui.TestSupportKt.photoFile;
import static com.zaltabex.libbasecoreui.TestSupportKt.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvirix.module_zjz.R;
import com.alvirix.module_zjz.data.IdPhotoResult;
import com.alvirix.module_zjz.data.IdPhotoSizeUtil;
import com.alvirix.module_zjz.picup.IdPhotoParameter;
import com.alvirix.module_zjz.picup.PiCupClient;
import com.alvirix.module_zjz.view.SixColorDialog;
import com.example.lib_common.bean.Card;
import com.zaltabex.libbasecoreui.BaseApplication;

import localserver.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {

    @Test
    public void printSheet_allColoursDialog_downloads() {
        LocalServers.start();
        String path = photoFile();
        Card card = IdPhotoSizeUtil.INSTANCE.getDefaultPhotoSize();
        IdPhotoParameter parameter = new IdPhotoParameter();
        parameter.setBgColor("ffffff");
        parameter.setDpi(300);
        parameter.setMmWidth(card.getW());
        parameter.setMmHeight(card.getH());
        parameter.setPrintMmWidth(150);
        parameter.setPrintMmHeight(210);
        // A one-element array lets the anonymous callback write the result into a variable the
        // lambda below can read.
        IdPhotoResult[] first = new IdPhotoResult[1];
        PiCupClient.getInstance().postIdPhoto(BaseApplication.getApplication(), path, parameter, new PiCupClient.Callback() {
            // onFail does nothing, so a failure leaves first[0] null and the wait that follows
            // cannot succeed.
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onResult(IdPhotoResult idPhotoResult) {
                first[0] = idPhotoResult;
            }
        });
        waitFor(() -> first[0] != null);

        Intent intent = new Intent(BaseApplication.getApplication(), SaveActivity.class)
                .putExtra("path", path).putExtra("result", first[0]).putExtra("card", card);
        SaveActivity act = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        ImageView sheet = act.findViewById(R.id.iv_pai_ban);
        waitFor(() -> sheet.getDrawable() != null);
        // Checks the layout bitmap is not a narrow strip: its width must be more than half its
        // height.
        assertTrue(act.getBmPaibai().getWidth() > act.getBmPaibai().getHeight() / 2);

        act.showAllColor();
        // Both lists are filled in the background, so the test waits until each holds six entries
        // before opening the dialog.
        waitFor(() -> act.getMAll().size() == 6 && act.getMAlls().size() == 6);
        act.showSixColorDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SixColorDialog);
        assertEquals(6, ((RecyclerView) dialog.findViewById(R.id.dialog_six_color_rv)).getAdapter().getItemCount());
        // The get button must dismiss the dialog, which the next assertion checks.
        dialog.findViewById(R.id.dialog_six_color_get).performClick();
        assertFalse(dialog.isShowing());

        act.downloadAllColor(true);
        File dir = new File(MakeActivity.ZJZ_SAVE_DIR);
        // Twelve files are expected once the six results are downloaded into ZJZ_SAVE_DIR.
        waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 12);
        assertNotNull(dir.listFiles());

        // With fewer than six results the batch still ends and closes its dialog.
        act.showMakingDialog();
        // Removing index 5 leaves five results.
        act.getMAll().remove(5);
        act.downloadAllColor(true);
        // The batch has to close the making dialog even though it has only five results.
        waitFor(() -> !act.getMakingDialog().isShowing());
    }
}
