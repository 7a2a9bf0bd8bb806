// Stand-in for the stark file transfer library (not served by any registry): an item to send.
package com.stark.file.transfer.core;

public interface Transferable {
    TransferableType getTransferType();
}
