/*
 * Turns camera frames into decode attempts: for each YUV_420_888 frame it copies the luminance
 * plane, rotates it when the capture manager reports portrait orientation, hands it to the
 * manager's decoder and posts the outcome to the manager's resultLiveData. Frames arriving while
 * the manager is not analyzing, is already handling a result or has no decoder skip decoding and
 * post nothing, but are still closed.
 */
package app.scan;

import android.content.res.Configuration;
import android.graphics.ImageFormat;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.zxing.Result;
import com.king.zxing.DefaultCameraScan;

import java.nio.ByteBuffer;

import decode.ByteFrameDecoder;
import logging.Logger;
import manager.CameraEventManager;

public final class FrameAnalyzer implements CameraEventManager.Listener, ImageAnalysis.Analyzer {

    public final DefaultCameraScan captureManager;

    public FrameAnalyzer(DefaultCameraScan captureManager, int kind) {
        this.captureManager = captureManager;
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        // Decoding only proceeds when all three checks pass; otherwise the frame falls through to
        // close.
        if (captureManager.isAnalyzing && !captureManager.isHandlingResult && captureManager.decoder != null) {
            Result result = null;
            ByteFrameDecoder decoder = captureManager.decoder;
            // Only the luminance plane is decoded.
            if (imageProxy.getFormat() == ImageFormat.YUV_420_888) {
                ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
                int remaining = buffer.remaining();
                byte[] data = new byte[remaining];
                buffer.get(data);
                int width = imageProxy.getWidth();
                int height = imageProxy.getHeight();
                if (captureManager.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Rotate the plane 90 degrees clockwise before decoding.
                    byte[] rotated = new byte[remaining];
                    for (int row = 0; row < height; row++) {
                        for (int col = 0; col < width; col++) {
                            // The output has rows of length height, and source pixel (row, col)
                            // lands at output row col, column height-1-row. With width 4 and
                            // height 3, source (0,0) goes to index 0*3+3-0-1 = 2.
                            rotated[(col * height) + (height - row) - 1] = data[(row * width) + col];
                        }
                    }
                    // Width and height are swapped because the rotated image is height pixels
                    // wide.
                    result = decoder.decode(rotated, height, width);
                } else {
                    result = decoder.decode(data, width, height);
                }
            } else {
                Logger.warn("imageFormat: " + imageProxy.getFormat());
            }
            // When the format is not YUV_420_888 the result stays null and null is posted.
            captureManager.resultLiveData.postValue(result);
        }
        // Closing on every path lets the camera deliver the next frame to this analyzer.
        imageProxy.close();
    }
}
