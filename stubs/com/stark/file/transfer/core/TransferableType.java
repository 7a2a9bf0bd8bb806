// Stand-in for the stark file transfer library (not served by any registry): kinds of items sent.
package com.stark.file.transfer.core;

public enum TransferableType {
    FILE
}
