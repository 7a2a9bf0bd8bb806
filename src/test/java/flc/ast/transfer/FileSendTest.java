/*
 * Walks the send flow from the main screen. One audio file is registered in a test MediaStore; the
 * test then opens the Audio tab, taps the send icon and then the popup's send entry, and follows
 * the FileTransferActivity that this starts. Confirming with nothing selected must only toast;
 * after the single row is selected, confirming opens a QR dialog, whose code is decoded and whose
 * size label is checked. A TransferableReceiveManager in the same process then connects over
 * loopback in place of a scanning phone. The received copy in Downloads is compared with the
 * source.
 */
package flc.ast.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.stark.file.transfer.core.TransferableReceiveManager;

import flc.ast.TestMediaStore;
import flc.ast.Wait;
import flc.ast.activity.FileTransferActivity;
import flc.ast.activity.MainActivity;
import flc.ast.dialog.FileSendQrDialog;
import flc.ast.dialog.TransferReceiveDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import util.FileSizeUtil;
import yueyin.bofang.qwe.R;

/** Sending: Audio tab send icon -> pick a file -> QR dialog -> a loopback receiver gets it whole. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileSendTest {

    @Test
    public void sendsSelectedAudio() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        byte[] data = new byte[300_000];
        new Random(8).nextBytes(data);
        File song = new File(app.getExternalFilesDir(null), "song.mp3");
        Files.write(song.toPath(), data);
        // Makes the file show up in queries on the external audio collection, so the app lists it
        // like a real track.
        TestMediaStore.install().add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song, "audio/mpeg", 2000, 1);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tvTabAudio).performClick();
        main.findViewById(R.id.ivSend).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvSend).performClick();
        // The activity is built from the intent the click started, so it gets whatever extras the
        // main screen put there.
        FileTransferActivity ac = Robolectric.buildActivity(FileTransferActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = ac.findViewById(R.id.rvAudio);
        // The list fills in asynchronously; the test waits until its one row is bound.
        Wait.until(() -> rv.getChildCount() == 1);
        ac.findViewById(R.id.tvConfirm).performClick();
        // Confirming with no row selected must show the select-files prompt.
        assertEquals(ac.getString(R.string.please_select_files), Wait.toast());

        rv.getChildAt(0).performClick();
        ac.findViewById(R.id.tvConfirm).performClick();
        // The cast fails the test if the newest dialog is anything but the QR dialog.
        FileSendQrDialog qr = (FileSendQrDialog) ShadowDialog.getLatestDialog();
        // The bitmap's ARGB pixels go through ZXing's RGB luminance source and hybrid binarizer,
        // so the text is what a scanning phone would read.
        Bitmap bm = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.ivQr)).getDrawable()).getBitmap();
        int[] px = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        String shown = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), px)))).getText();
        // Accepts either a run of digits and dots or the literal invalid_ip; the decoded text
        // doubles as the failure message.
        assertTrue(shown, shown.matches("[\\d.]+|invalid_ip"));
        TextView size = qr.findViewById(R.id.tvFileSize);
        // Only the ending is fixed, whatever label text precedes the formatted size.
        assertTrue(size.getText().toString().endsWith(FileSizeUtil.formatFileSize(data.length)));

        // No listener is set on the receiver; the checks below read the sender's screen and the
        // saved file instead.
        TransferableReceiveManager.getInstance().setListener(null);
        // Connects to loopback no matter which address the QR showed, acting as the phone that
        // scanned it.
        TransferableReceiveManager.getInstance().connectSender("127.0.0.1");
        Wait.until(ac::isFinishing);
        TransferReceiveDialog progress = (TransferReceiveDialog) ShadowDialog.getLatestDialog();
        ProgressBar bar = progress.findViewById(R.id.progressBar);
        // Max and progress of 1 mean one file sent out of one.
        assertEquals(1, bar.getMax());
        assertEquals(1, bar.getProgress());
        assertEquals(ac.getString(R.string.sent_successfully), Wait.toast());
        File got = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "song.mp3");
        // The sender screen finishing does not prove the copy is complete on disk, so the test
        // waits for the full 300,000-byte length before comparing.
        Wait.until(() -> got.length() == data.length);
        assertArrayEquals(data, Files.readAllBytes(got.toPath()));
    }
}
