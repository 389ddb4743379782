/*
 * Drives the QR creator screen under Robolectric with native graphics and checks what the user
 * sees at each step. The check covers generating a code from typed text, clearing it with empty
 * text, saving it to the media store as a PNG, sharing it through a file provider, and closing the
 * screen. Each test starts a fresh activity in the set-up method and holds it and its view binding
 * in fields. The generate helper is the required step before saving or sharing. It types, clicks
 * and waits until the new bitmap is both stored on the activity and shown in the image view.
 */
package com.fast.unlimited.easy.tool.ui;

import static com.fast.unlimited.easy.tool.ui.ScanActivityTest.decode;
import static com.fast.unlimited.easy.tool.ui.ScanActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import databinding.ActivityCreateBinding;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateActivityTest {
    /**
     * Activity under test, rebuilt through its full start-up sequence before every test.
     */
    CreateActivity create;
    /**
     * View binding of that activity; the tests click its buttons and read its views directly.
     */
    ActivityCreateBinding b;

    @Before
    public void start() {
        // Gives the emulated device an Android ID before the activity starts, so start-up code
        // that reads it gets a value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f1c2d3e4a5b6c7d");
        create = Robolectric.buildActivity(CreateActivity.class).setup().get();
        b = create.getBinding();
    }

    void generate(String text) throws Exception {
        // Kept by reference, so the wait below ends only when a different bitmap object (or null)
        // replaces it.
        Bitmap before = create.bitmap;
        b.inputView.setText(text);
        b.generate.performClick();
        // Checked straight after the click, before the background result arrives, so the loading
        // state must be set synchronously.
        assertEquals(View.VISIBLE, b.loadingView.getVisibility());
        assertEquals(View.GONE, b.contentView.getVisibility());
        // For empty text the condition holds once both the field and the shown image are null,
        // which emptyTextClearsBitmapAndImage relies on.
        waitFor(() -> create.bitmap != before && shown() == create.bitmap);
    }

    Bitmap shown() {
        // Returns null when the image view has no drawable; otherwise it assumes a BitmapDrawable
        // and would throw a ClassCastException for any other drawable type.
        return b.imageView.getDrawable() == null ? null : ((BitmapDrawable) b.imageView.getDrawable()).getBitmap();
    }

    @Test
    public void generateHidesKeyboardAndShowsDecodableCodeWithIcon() throws Exception {
        InputMethodManager imm = (InputMethodManager) create.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(b.inputView, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        generate("https://example.org/create?id=42");
        assertFalse(shadowOf(imm).isSoftInputVisible());
        Bitmap code = create.bitmap;
        // The expected side is 129 dp truncated to whole pixels; for example, a density of 1.5
        // gives 193.5, which becomes 193.
        int size = (int) (create.getResources().getDisplayMetrics().density * 129);
        assertEquals(size, code.getWidth());
        assertEquals(size, code.getHeight());
        // The launcher icon (a solid 0x1e88e5 square) sits in the centre.
        assertEquals(0xff1e88e5, code.getPixel(size / 2, size / 2));
        // The decode helper adds a white margin first, because the generated code has none of its
        // own.
        assertEquals("https://example.org/create?id=42", decode(code));
    }

    @Test
    public void emptyTextClearsBitmapAndImage() throws Exception {
        generate("first");
        // The second generate must see the bitmap change from the first code to null.
        generate("");
        assertNull(create.bitmap);
        assertNull(shown());
    }

    @Test
    public void saveWritesPngToAlbumElseFailureToasts() throws Exception {
        // No code has been generated yet, so saving has nothing to write and shows the plain
        // failure toast.
        b.save.performClick();
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());

        generate("saved text");
        b.save.performClick();
        assertEquals("Save to album", ShadowToast.getTextOfLatestToast());
        // Robolectric's media provider keeps the row and the file.
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        byte[] png;
        long id;
        try (Cursor row = create.getContentResolver().query(images, null, null, null, null)) {
            // Exactly one row is expected, so this relies on the media provider starting empty in
            // each test.
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertTrue(row.getString(row.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME))
                    .matches("QrScannerFree_QrCode_\\d+\\.png"));
            assertEquals("image/png", row.getString(row.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE)));
            assertEquals("Pictures/QrScannerFree",
                    row.getString(row.getColumnIndex(MediaStore.Images.ImageColumns.RELATIVE_PATH)));
            // Column 0 is read as the row id; it is kept so the next insert's id can be predicted
            // as id + 1.
            try (InputStream in = create.getContentResolver().openInputStream(ContentUris.withAppendedId(images, id = row.getLong(0)))) {
                png = in.readAllBytes();
            }
        }
        assertEquals("saved text", decode(BitmapFactory.decodeByteArray(png, 0, png.length)));

        // The next row refuses to open for writing.
        shadowOf(create.getContentResolver()).registerOutputStreamSupplier(ContentUris.withAppendedId(images, id + 1),
                () -> {
                    // Opening the stream throws, which the activity must turn into a toast rather
                    // than a crash.
                    throw new SecurityException("not writable");
                });
        b.save.performClick();
        // This differs from the earlier "Save failed": the bitmap exists, but writing the row
        // fails.
        assertEquals("Save to album failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsCachedPngThroughProviderElseFailureToasts() throws Exception {
        generate("shared text");
        b.share.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Share QrCode", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream URI points at share.png in the cache directory through the app's provider
        // authority.
        assertEquals(Uri.parse("content://com.fast.unlimited.easy.tool.provider/cache/share.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Use this app can create qrcode", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.fast.unlimited.easy.tool",
                send.getStringExtra(Intent.EXTRA_TEXT));
        // The flag is needed so the receiving app can read the provider URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File file = new File(create.getCacheDir(), "share.png");
        byte[] png = Files.readAllBytes(file.toPath());
        assertEquals("shared text", decode(BitmapFactory.decodeByteArray(png, 0, png.length)));

        // share.png cannot be written when a folder stands in its place.
        assertTrue(file.delete() && file.mkdir());
        // Writing share.png now fails, so the same click that worked above must report failure.
        b.share.performClick();
        assertEquals("Share qrcode failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backCloses() {
        // Only finishing is checked; no other activity is expected to start.
        b.back.performClick();
        assertTrue(create.isFinishing());
    }
}
