// Stand-in for the stark file transfer library (not served by any registry): a file item. On the
// sending side it names the file to send; on the receiving side the saved file and its Uri.
package com.stark.file.transfer.core;

public class FileInfo implements Transferable {
    final String path;
    private String uriStr;

    public FileInfo(String path) {
        this.path = path;
    }

    FileInfo(String path, String uriStr) {
        this.path = path;
        this.uriStr = uriStr;
    }

    public String getUriStr() {
        return uriStr;
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.FILE;
    }
}
