// Stand-in for the stark file transfer library (not served by any registry): keeps the items to
// send and serves them to the first receiver that connects on PORT. Wire format (DataOutputStream):
// int count, then per item: UTF name, UTF TransferableType name, long length, the bytes.
// Callbacks run on the main thread, in order.
package com.stark.file.transfer.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class TransferableSendManager {
    public static final int PORT = 8899;

    public interface IServerCallback {
        void onFirstClientCome();
    }

    public interface ISendListener {
        void onCompleteCount(int total, int current);
    }

    private static final TransferableSendManager INSTANCE = new TransferableSendManager();
    private final List<Transferable> items = new ArrayList<>();
    private ServerSocket serverSocket;
    private volatile ISendListener sendListener;

    public static TransferableSendManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Transferable item) {
        items.add(item);
    }

    public synchronized int getTotalCount() {
        return items.size();
    }

    public void setSendListener(ISendListener listener) {
        sendListener = listener;
    }

    /** Empties the send list and stops waiting for a receiver. */
    public synchronized void clear() {
        items.clear();
        closeServer();
    }

    private void closeServer() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        serverSocket = null;
    }

    /** Listens on PORT; the first receiver that connects gets every item in the list. */
    public synchronized void createServerSocket(IServerCallback callback) {
        closeServer();
        ServerSocket ss;
        try {
            ss = new ServerSocket();
            ss.setReuseAddress(true);
            ss.bind(new InetSocketAddress(PORT));
        } catch (IOException e) {
            Log.w("TransferableSend", "listen failed", e);
            return;
        }
        serverSocket = ss;
        new Thread(() -> serve(ss, callback)).start();
    }

    private void serve(ServerSocket ss, IServerCallback callback) {
        try (Socket socket = ss.accept()) {
            List<Transferable> list;
            synchronized (this) {
                list = new ArrayList<>(items);
                if (serverSocket == ss) {
                    closeServer();
                }
            }
            new Handler(Looper.getMainLooper()).post(callback::onFirstClientCome);
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            int total = list.size();
            out.writeInt(total);
            for (int i = 0; i < total; i++) {
                File file = new File(((FileInfo) list.get(i)).path);
                out.writeUTF(file.getName());
                out.writeUTF(list.get(i).getTransferType().name());
                out.writeLong(file.length());
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                out.flush();
                int current = i + 1;
                new Handler(Looper.getMainLooper()).post(() -> {
                    ISendListener l = sendListener;
                    if (l != null) {
                        l.onCompleteCount(total, current);
                    }
                });
            }
        } catch (IOException e) {
            Log.w("TransferableSend", "send ended", e);
        }
    }
}
