/*
 * Tests BarcodeScanner's detection on a QR frame rendered with ZXing, and its createBarcode helper
 * that takes group 1 of a pattern as the raw value.
 */
package app.barcode;

import static org.junit.Assert.*;

import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;

import l6.a0_2;
import l6.m_2;
import l6.s0_2;
import org.junit.Test;

public class BarcodeScannerTest {

    @Test
    public void detectReadsQrFramesFromEachBufferKind() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("p9 frame", BarcodeFormat.QR_CODE, 120, 120);
        // The frame holds one byte per pixel, dark modules 0 and light ones 255, written after 5
        // bytes of padding so one buffer can start inside its array.
        byte[] frame = new byte[120 * 120 + 5];
        for (int i = 0; i < 120 * 120; i++) {
            frame[i + 5] = matrix.get(i % 120, i / 120) ? 0 : (byte) 255;
        }
        // barhopper starts unset, so detect throws NullPointerException; with a new BarhopperV3 it
        // throws IllegalStateException until create() is called.
        BarcodeScanner scanner = new BarcodeScanner(null, new a0_2(1 << 8));
        s0_2 size = new s0_2(120, 120);
        ByteBuffer direct = ByteBuffer.allocateDirect(frame.length - 5).put(frame, 5, frame.length - 5);
        direct.flip();
        assertThrows(NullPointerException.class, () -> scanner.detect(direct, size));
        scanner.barhopper = new BarhopperV3();
        assertThrows(IllegalStateException.class, () -> scanner.detect(direct, size));
        scanner.barhopper.create();

        ByteBuffer withArray = ByteBuffer.wrap(java.util.Arrays.copyOfRange(frame, 5, frame.length));
        ByteBuffer offsetSlice = ByteBuffer.wrap(frame).position(5).slice();
        // The three buffers are direct with no backing array, a heap buffer at offset 0, and a
        // slice whose array offset is 5; each must decode the same text.
        for (ByteBuffer buffer : new ByteBuffer[] {direct, withArray, offsetSlice}) {
            assertEquals("p9 frame", scanner.detect(buffer, size).barcodes.get(0).getText());
        }
        // The same frame and engine with 1 in place of 1 << 8 in the constructor yields no
        // barcode.
        BarcodeScanner code128Only = new BarcodeScanner(null, new a0_2(1));
        code128Only.barhopper = scanner.barhopper;
        assertTrue(code128Only.detect(withArray, size).barcodes.isEmpty());
    }

    @Test
    public void createBarcodeTakesTheFirstGroup() {
        ea.s_2 time = new ea.s_2(2024, 5, 6, 7, 8, 9, true);
        // Group 1 becomes rawValue, while the date fields come from the time object: 2024-05-06
        // 07:08:09, folded as 20240506 and 70809, with isUtc set.
        m_2 value = BarcodeScanner.createBarcode(time, "DTSTART:20240506T070809Z\n", "DTSTART:([0-9TZ]+)");
        assertEquals("20240506T070809Z", value.rawValue);
        assertEquals(2024 * 10000 + 5 * 100 + 6, value.year * 10000 + value.month * 100 + value.day);
        assertEquals(70809, value.hours * 10000 + value.minutes * 100 + value.seconds);
        assertTrue(value.isUtc);
        // A pattern that does not match leaves rawValue null; a null time or null text makes
        // createBarcode return null.
        assertNull(BarcodeScanner.createBarcode(time, "no date", "DTSTART:(\\d+)").rawValue);
        assertNull(BarcodeScanner.createBarcode(null, "DTSTART:1", "DTSTART:(\\d+)"));
        assertNull(BarcodeScanner.createBarcode(time, null, "DTSTART:(\\d+)"));
    }
}
