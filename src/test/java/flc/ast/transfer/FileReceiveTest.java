package flc.ast.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.king.zxing.DefaultCameraScan;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TransferableSendManager;

import app.scan.FrameAnalyzer;
import flc.ast.Wait;
import flc.ast.activity.FileScanQrActivity;
import manager.CameraEventManager;
import qrcode.QrCodeGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import yueyin.bofang.qwe.R;

/** Receiving: the scan screen reads the sender's QR from camera frames and receives its files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileReceiveTest {

    @Test
    public void scanReceivesFromLoopbackSender() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // 300,000 bytes from a fixed seed, so any failure repeats with the same content.
        byte[] data = new byte[300_000];
        new Random(21).nextBytes(data);
        File clip = new File(app.getExternalFilesDir(null), "clip.mp4");
        Files.write(clip.toPath(), data);
        TransferableSendManager sender = TransferableSendManager.getInstance();
        sender.add(new FileInfo(clip.getPath()));
        // The sender's listening socket is opened before the scan screen exists, so the connection
        // the QR triggers has something to reach; the callback is empty because only the receiving
        // side is checked.
        sender.createServerSocket(() -> { });

        FileScanQrActivity ac = Robolectric.setupActivity(FileScanQrActivity.class);
        View frame = ac.findViewById(R.id.flSweepCode);
        // A 320x240 Y plane filled with 255 is a uniformly white frame with no code in it.
        byte[] y = new byte[320 * 240];
        Arrays.fill(y, (byte) 255);
        // clone() keeps this first frame apart from y, which gets drawn on below; the frame helper
        // wraps the array without copying it.
        CameraEventManager.postFrame(frame(320, 240, y.clone()));
        // Runs whatever handling of the frame was posted to the main looper, so the asserts see
        // its outcome.
        shadowOf(Looper.getMainLooper()).idle();
        // A frame with nothing to decode must open no dialog and must leave the scan frame
        // visible.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, frame.getVisibility());

        // Each QR pixel's low byte is its blue channel, which for a black-and-white code is 0 or
        // 255 and serves directly as luma. The 200x200 code is offset 20 rows and 60 columns. For
        // example, QR pixel (0,0) lands at index 20*320+60 = 6460, and the code ends at row 219
        // and column 259, inside the 240x320 frame.
        Bitmap qr = QrCodeGenerator.createQrCode("127.0.0.1", 200);
        for (int r = 0; r < 200; r++) {
            for (int c = 0; c < 200; c++) {
                y[(r + 20) * 320 + c + 60] = (byte) (qr.getPixel(c, r) & 0xff);
            }
        }
        CameraEventManager.postFrame(frame(320, 240, y));
        // The scan activity finishing marks the end of the transfer for this test, so the dialog,
        // the file and the broadcast are checked only after it.
        Wait.until(ac::isFinishing);
        assertEquals(View.GONE, frame.getVisibility());
        ProgressBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.progressBar);
        // Max and progress are both 1: one file queued by the sender, one file completed.
        assertEquals(1, bar.getMax());
        assertEquals(1, bar.getProgress());
        // The copy keeps the sender's file name in the public Downloads folder and must match the
        // source byte for byte.
        File got = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "clip.mp4");
        assertArrayEquals(data, Files.readAllBytes(got.toPath()));
        // The first broadcast the app sent must ask the media scanner to index exactly the
        // received file.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(got), scan.getData());
        assertEquals(app.getString(R.string.received_successfully), Wait.toast());
        // Empties the sender's queue so the file added here is not left on the instance
        // getInstance returns.
        sender.clear();
    }

    /** A portrait scan turns the sensor's frame upright: a barcode lying on its side reads only then. */
    @Test
    public void portraitRotatesFrame() throws Exception {
        // FrameAnalyzer gets a DefaultCameraScan built on a bare activity, so the decode path runs
        // without the scan screen; decoded results are read from scan.resultLiveData.
        FragmentActivity ac = Robolectric.setupActivity(FragmentActivity.class);
        DefaultCameraScan scan = new DefaultCameraScan(ac, new PreviewView(ac, null));
        FrameAnalyzer analyzer = new FrameAnalyzer(scan, 0);
        // Width and height 0 give the barcode's minimal size: just wide enough for its modules and
        // quiet zones, and one row tall.
        BitMatrix bars = new Code128Writer().encode("127.0.0.1", BarcodeFormat.CODE_128, 0, 0);
        // The frame is 60 wide and twice the barcode's width tall, and row r takes module r/2. For
        // example, index 125 is row 125/60 = 2, so it shows module 1. Every row is therefore one
        // solid shade, and the bars run down the frame, each module two rows thick; only a
        // quarter-turn puts them side by side along a row.
        int w = 60, h = bars.getWidth() * 2;
        byte[] y = new byte[w * h];
        for (int i = 0; i < y.length; i++) {
            y[i] = (byte) (bars.get(i / w / 2, 0) ? 0 : 255);
        }
        scan.orientation = Configuration.ORIENTATION_PORTRAIT;
        analyzer.analyze(frame(w, h, y));
        // Runs what the analysis posted to the main looper before the LiveData is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("127.0.0.1", scan.resultLiveData.getValue().getText());
        // Read unrotated, every row is a single shade with no bars across it, so the test expects
        // no result.
        scan.orientation = Configuration.ORIENTATION_LANDSCAPE;
        analyzer.analyze(frame(w, h, y));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(scan.resultLiveData.getValue());
    }

    /**
     * Wraps a packed luma array as a YUV_420_888 frame: the row stride is implicitly the width,
     * and close does nothing.
     */
    private static ImageProxy frame(int w, int h, byte[] luma) {
        ByteBuffer buf = ByteBuffer.wrap(luma);
        return new ImageProxy() {
            public int getFormat() {
                return ImageFormat.YUV_420_888;
            }

            public int getWidth() {
                return w;
            }

            public int getHeight() {
                return h;
            }

            public PlaneProxy[] getPlanes() {
                // Only the Y plane is supplied, so code that reads a second plane from these
                // frames would go out of bounds.
                return new PlaneProxy[]{() -> buf};
            }

            public void close() {
            }
        };
    }
}
