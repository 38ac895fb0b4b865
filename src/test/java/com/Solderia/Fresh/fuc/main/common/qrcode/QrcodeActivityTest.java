/*
 * Robolectric tests of the QR scanner screen, opened by scanner() with an activity_key extra that
 * picks what a scan does. For the card and table keys, a scanned code is handed back as the
 * codeResult extra of an OK result, and the screen finishes. For the qrcode key, with the switch
 * checked, the code is looked up and the matching product's details open. The album path writes a
 * real QR image with ZXing and returns it as the picked content.
 */
package com.Solderia.Fresh.fuc.main.common.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

import com.Solderia.Fresh.AppTestCase;
import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.main.home.bean.ProductBean;
import com.Solderia.Fresh.fuc.main.home.child.ProductTypeDetailsActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class QrcodeActivityTest extends AppTestCase {

    /**
     * Builds the intent explicitly so the extra is present when the activity is created.
     */
    private static QrcodeActivity scanner(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrcodeActivity.class);
        intent.putExtra("activity_key", key);
        return launch(QrcodeActivity.class, intent);
    }

    @Test
    public void cardAndTableScansHandTheCodeBack() {
        for (String key : new String[]{"bindingcar", "get_type_qrcode"}) {
            QrcodeActivity activity = scanner(key);
            // what the ZXingView's delegate is told on a scan
            activity.onScanQRCodeSuccess("88000002");
            // Each key must set RESULT_OK, carry the scanned text unchanged and finish the screen.
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("88000002", shadowOf(activity).getResultIntent().getStringExtra("codeResult"));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void aProductCodeOpensThatProduct() {
        login();
        QrcodeActivity activity = scanner("qrcode");
        ((CheckBox) activity.findViewById(R.id.qrcode_cb_swith)).setChecked(true);
        // With the switch checked, the scanned barcode is looked up as a product; waitFor covers
        // the asynchronous lookup.
        activity.onScanQRCodeSuccess("4890000010011");
        waitFor(activity::isFinishing);
        Intent product = nextStarted(ProductTypeDetailsActivity.class);
        assertEquals("Fuji apple", ((ProductBean) product.getSerializableExtra("productBean")).getProductName());
    }

    @Test
    public void aPictureFromTheAlbumIsDecoded() throws Exception {
        // Encodes the code as a 240 by 240 QR matrix and copies it pixel by pixel: set modules
        // become black 0, and the rest become white 0xFFFFFF.
        BitMatrix matrix = new QRCodeWriter().encode("88000003", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // The image is saved in the app's cache dir so a file Uri to it can be handed back as the
        // picked picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        ImageIO.write(image, "png", picture);

        QrcodeActivity activity = scanner("bindingcar");
        // Write permission is granted before the photo button is tapped; the test then expects a
        // GET_CONTENT pick intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.qrcode_iv_photo);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the pick result by hand, since Robolectric starts no real picker. The screen
        // then decodes the file and finishes with its code.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(activity::isFinishing);
        assertEquals("88000003", shadowOf(activity).getResultIntent().getStringExtra("codeResult"));
    }
}
