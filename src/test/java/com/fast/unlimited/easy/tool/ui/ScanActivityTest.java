/*
 * Drives the scanner screen and provides the QR helpers that CreateActivityTest also imports.
 * These helpers encode text to a bitmap, decode a bitmap on a white field, and poll until
 * background work shows its result on the main looper. Tests feed frames to the camera fragment,
 * simulate the picture picker round trip (the pickingImage flag set, the activity stopped, a
 * result delivered, then resumed), toggle the torch, and check the picker fallbacks. A readable
 * code opens the result screen and finishes the scanner; other input shows a toast or nothing and
 * keeps the scanner open.
 */
package com.fast.unlimited.easy.tool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.fast.unlimited.easy.tool.QrApplication;
import com.fast.unlimited.easy.tool.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import databinding.ActivityScanBinding;

/** Native graphics: pictures decode as on a device (an unreadable file gives no bitmap). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {
    /**
     * Toast text expected whenever a frame or picture holds no readable code.
     */
    static final String FAILED = "Identification failed, please try again";

    /**
     * Kept so tests can pause, stop, restart and resume the same scanner.
     */
    ActivityController<ScanActivity> controller;
    ScanActivity scan;

    @Before
    public void start() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f1c2d3e4a5b6c7d");
        // These static flags can outlive a test, so each test starts with both cleared.
        QrApplication.pickingImage = false;
        CodeUtils.lightOn = false;
        controller = Robolectric.buildActivity(ScanActivity.class).setup();
        scan = controller.get();
    }

    /** A QR code of text, with a quiet zone, as a camera or a picture would show it. */
    static Bitmap qr(String text) throws Exception {
        // The writer's output includes a white margin, so the bitmap decodes without extra
        // padding.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // -1 is opaque white (0xffffffff); set pixels become opaque black.
                b.setPixel(x, y, m.get(x, y) ? 0xff000000 : -1);
            }
        }
        return b;
    }

    /** Reads the code in b, set on a white field as a screen shows it (the app's codes have no margin). */
    static String decode(Bitmap b) throws Exception {
        // Adds a 20-pixel white border on every side; for example, a 129x129 code becomes a
        // 169x169 field.
        int w = b.getWidth() + 40, h = b.getHeight() + 40;
        Bitmap field = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        field.eraseColor(-1);
        new Canvas(field).drawBitmap(b, 20, 20, null);
        int[] px = new int[w * h];
        field.getPixels(px, 0, w, 0, 0, w, h);
        // Throws when no code is found, so a caller's test fails on unreadable bitmaps.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, px)))).getText();
    }

    /** Some work answers on a background thread in real time, then on the main looper. */
    static void waitFor(BooleanSupplier done) throws Exception {
        // Allows up to 300 rounds: each one sleeps 30 ms of real time for background threads and
        // runs 50 ms of main-looper time, about 9 s of real sleep in all.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Checked once more after the loop, so a timeout fails the test.
        assertTrue(done.getAsBoolean());
    }

    Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    void assertOpensResult(String text) {
        Intent next = next();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(text, next.getStringExtra("content"));
        // A successful read must also finish the scanner.
        assertTrue(scan.isFinishing());
    }

    @Test
    public void cameraFrameWithCodeOpensResult() throws Exception {
        // The camera fragment sits in the fl_my_container frame of the scanner layout.
        CaptureFragment camera = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        camera.onFrame(qr("https://example.org/scan?q=1"));
        assertOpensResult("https://example.org/scan?q=1");
    }

    @Test
    public void cameraFrameWithoutCodeShowsToastAndStays() {
        CaptureFragment camera = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(-1);
        camera.onFrame(blank);
        // The toast appears synchronously on the frame call, with no wait needed.
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertFalse(scan.isFinishing());
    }

    @Test
    public void flashTogglesTorchAndIconAndStopTurnsItOff() {
        ActivityScanBinding binding = (ActivityScanBinding) scan.getBinding();
        binding.flash.performClick();
        // The field and the static torch flag must change together.
        assertTrue(scan.flashOn && CodeUtils.lightOn);
        assertEquals(R.drawable.scan_flash, shadowOf(binding.flash.getDrawable()).getCreatedFromResId());
        binding.flash.performClick();
        assertFalse(scan.flashOn || CodeUtils.lightOn);
        assertEquals(R.drawable.scan_s_flash, shadowOf(binding.flash.getDrawable()).getCreatedFromResId());
        binding.flash.performClick();
        // Turned on a third time, then stopping must switch the torch off and reset the icon.
        controller.pause().stop();
        assertFalse(scan.flashOn || CodeUtils.lightOn);
        assertEquals(R.drawable.scan_s_flash, shadowOf(binding.flash.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backCloses() {
        ((ActivityScanBinding) scan.getBinding()).back.performClick();
        assertTrue(scan.isFinishing());
    }

    static byte[] png(Bitmap b) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Quality 100 is ignored for PNG, which is lossless.
        return out.toByteArray();
    }

    /** Clicks img and hands back a picked file holding content (null: the pick was cancelled). */
    Intent pick(byte[] content) throws Exception {
        Intent pickIntent = new Intent(Intent.ACTION_PICK).setType("image/*");
        // Registering a handler makes the pick intent resolvable, so the scanner uses it instead
        // of a fallback.
        shadowOf(scan.getPackageManager()).addResolveInfoForIntent(pickIntent, new ResolveInfo());
        ((ActivityScanBinding) scan.getBinding()).img.performClick();
        assertTrue(QrApplication.pickingImage);
        Intent picker = shadowOf(scan).getNextStartedActivityForResult().intent;
        // Clears the same start from the plain started queue so later next() calls see only newer
        // activities.
        next();
        // Stops the scanner as leaving for a real picker would, before the result comes back.
        controller.pause().stop();
        Intent data = null;
        if (content != null) {
            File file = File.createTempFile("pick", ".png");
            Files.write(file.toPath(), content);
            data = new Intent().setData(Uri.fromFile(file));
        }
        // A null content means a cancelled result with no data; otherwise the result carries a
        // file URI to the temporary picture.
        shadowOf(scan).receiveResult(picker, content == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        controller.restart().resume();
        // The flag must be cleared once the scanner comes back from the picker.
        assertFalse(QrApplication.pickingImage);
        return picker;
    }

    @Test
    public void pictureWithCodeOpensResult() throws Exception {
        Intent picker = pick(png(qr("picked code")));
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("image/*", picker.getType());
        // Picture decoding finishes off the main thread, so the test polls until the scanner
        // finishes.
        waitFor(() -> scan.isFinishing());
        assertOpensResult("picked code");
    }

    @Test
    public void pictureWithoutCodeUnreadableOrCancelledKeepsScanner() throws Exception {
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xff3366cc);
        // A solid colour decodes as an image but has no code; the failure toast comes
        // asynchronously.
        pick(png(blank));
        waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        pick("not a picture".getBytes());
        // Bytes that are not an image give no bitmap, and the toast is already shown on return.
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        pick(null);
        // Gives any stray background work time to post before the main looper is drained.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled pick must show no toast and start nothing.
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(next());
        assertFalse(scan.isFinishing());
    }

    @Test
    public void pickerFallsBackToGetContentElseHome() {
        ((ActivityScanBinding) scan.getBinding()).img.performClick();
        // With neither a pick nor a get-content handler, the scanner starts the home screen for a
        // result and shows a toast.
        assertEquals(MainActivity.class.getName(),
                shadowOf(scan).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals("Cannot select picture", ShadowToast.getTextOfLatestToast());
        Intent getContent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        shadowOf(scan.getPackageManager()).addResolveInfoForIntent(getContent, new ResolveInfo());
        ((ActivityScanBinding) scan.getBinding()).img.performClick();
        // Once a get-content handler exists, it is used in place of the home screen.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(scan).getNextStartedActivityForResult().intent.getAction());
    }
}
