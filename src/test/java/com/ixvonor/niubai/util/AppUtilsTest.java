/*
 * Checks that CreateQRImage draws a QR code that ZXing reads back as its text, and that
 * MyLocationUtil reports to its listener exactly once: with the located city, or with no city
 * after its given number of tries. The QR test copies the drawn bitmap's pixels and decodes them.
 * The location test advances the main looper's clock instead of waiting in real time, and
 * StandIn.locateAt sets the place that is reported.
 */
package com.ixvonor.niubai.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.google.zxing.BinaryBitmap;
import com.ixvonor.niubai.StandIn;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The order QR code a merchant scans, and the home screen's city from the location service.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void orderQrCodeDecodesToTheOrderNumber() throws Exception {
        ImageView imageView = new ImageView(RuntimeEnvironment.getApplication());
        // The 240 by 240 size passed here must match the pixel reads below.
        CreateQRImage.createImage(imageView, "SN20240001", 240, 240);

        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        int[] pixels = new int[240 * 240];
        // Copies all 240 × 240 = 57600 pixels row by row with a stride of 240, the layout
        // RGBLuminanceSource expects for that width.
        bitmap.getPixels(pixels, 0, 240, 0, 0, 240, 240);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(240, 240, pixels)));
        // QRCodeReader throws if it finds no code, which fails the test rather than the assertion.
        assertEquals("SN20240001", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void locationReportsTheCityOnceOrGivesUpAfterTheGivenTries() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> reports = new ArrayList<>();
        // The listener records city@lat,lon on each call, so the list shows both how many reports
        // came and what each held.
        MyLocationUtil.MyLocationListener listener = new MyLocationUtil.MyLocationListener() {
            @Override
            public void sussessLocation(double lat, double lon, BDLocation bdLocation) {
                reports.add(bdLocation.getCity() + "@" + lat + "," + lon);
            }
        };

        // nothing known: one try a second, and after the sixth it reports once, without a city
        new MyLocationUtil(context, listener, 6);
        // idleFor advances the looper's clock and runs the once-a-second tries without real
        // waiting; after 4 s fewer than six have run and nothing is reported.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(0, reports.size());
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);
        // A single report with a null city and 0.0,0.0 shows that giving up reports once, after
        // the sixth try, and stops.
        assertEquals("[null@0.0,0.0]", reports.toString());

        // a known place: its city is reported at once, and only once
        reports.clear();
        StandIn.locateAt("金昌市", 38.5, 102.18);
        new MyLocationUtil(context, listener, 6);
        // With a place set, 20 simulated seconds still give one report, so success also ends the
        // tries.
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);
        assertEquals("[金昌市@38.5,102.18]", reports.toString());
    }
}
