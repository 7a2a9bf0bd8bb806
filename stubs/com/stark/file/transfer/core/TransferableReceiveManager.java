// Stand-in for the stark file transfer library (not served by any registry): connects to a sender
// (TransferableSendManager.PORT, its wire format) and saves each file in the public Download
// folder. Callbacks run on the main thread, in order.
package com.stark.file.transfer.core;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class TransferableReceiveManager {
    public interface IReceiveListener {
        void onGetTotalReceiveCount(int totalCount);

        void onCompleteCount(int totalCount, int completeCount);

        void onReceivedTransferable(@NonNull Transferable transferable);
    }

    private static final TransferableReceiveManager INSTANCE = new TransferableReceiveManager();
    private volatile IReceiveListener listener;

    public static TransferableReceiveManager getInstance() {
        return INSTANCE;
    }

    public void setListener(IReceiveListener listener) {
        this.listener = listener;
    }

    public void connectSender(String ip) {
        new Thread(() -> receive(ip)).start();
    }

    private void receive(String ip) {
        try (Socket socket = new Socket(ip, TransferableSendManager.PORT)) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            int total = in.readInt();
            post(l -> l.onGetTotalReceiveCount(total));
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            for (int i = 0; i < total; i++) {
                String name = new File(in.readUTF()).getName();
                in.readUTF(); // the type: only files are sent
                long length = in.readLong();
                File file = freeFile(dir, name);
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    while (length > 0) {
                        int n = in.read(buf, 0, (int) Math.min(buf.length, length));
                        if (n < 0) {
                            throw new IOException("sender closed early");
                        }
                        out.write(buf, 0, n);
                        length -= n;
                    }
                }
                FileInfo info = new FileInfo(file.getPath(), Uri.fromFile(file).toString());
                int complete = i + 1;
                post(l -> {
                    l.onReceivedTransferable(info);
                    l.onCompleteCount(total, complete);
                });
            }
        } catch (IOException e) {
            Log.w("TransferableReceive", "receive ended", e);
        }
    }

    /** The name itself, or "name (n).ext" when a file of that name exists. */
    private static File freeFile(File dir, String name) {
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, base + " (" + n + ")" + ext);
        }
        return file;
    }

    private interface Call {
        void on(IReceiveListener l);
    }

    private void post(Call call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            IReceiveListener l = listener;
            if (l != null) {
                call.on(l);
            }
        });
    }
}
