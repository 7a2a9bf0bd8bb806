package app.scan;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.zxing.Result;
import com.king.zxing.DefaultCameraScan;

import java.nio.ByteBuffer;

import decode.ByteFrameDecoder;
import logging.Logger;
import manager.CameraEventManager;
import support.StringBuilderFactory;

/**
 * Decodes camera frames on the analysis thread and posts each outcome to the manager.
 */
public final class FrameAnalyzer implements CameraEventManager.Listener, ImageAnalysis.Analyzer {

    public final DefaultCameraScan captureManager;

    public FrameAnalyzer(DefaultCameraScan captureManager, int kind) {
        this.captureManager = captureManager;
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        DefaultCameraScan captureManager = this.captureManager;
        // When the gate fails, nothing is posted, but the frame is still closed.
        if (captureManager.i && !captureManager.j && captureManager.h != null) {
            Result result = null;
            int orientation = captureManager.o;
            ByteFrameDecoder decoder = (ByteFrameDecoder) captureManager.h;
            // 35 is ImageFormat.YUV_420_888; only its luminance plane is decoded.
            if (imageProxy.getFormat() == 35) {
                ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
                int remaining = buffer.remaining();
                byte[] data = new byte[remaining];
                buffer.get(data);
                int width = imageProxy.getWidth();
                int height = imageProxy.getHeight();
                if (orientation == 1) {
                    // Rotate the plane 90 degrees clockwise before decoding.
                    byte[] rotated = new byte[remaining];
                    for (int row = 0; row < height; row++) {
                        for (int col = 0; col < width; col++) {
                            // Worked example with width 4 and height 3: pixel (row 0, col 0) lands
                            // at index 0*3 + 3 - 0 - 1 = 2.
                            rotated[(col * height) + (height - row) - 1] = data[(row * width) + col];
                        }
                    }
                    // The rotated buffer is height wide and width tall, so the dimensions are
                    // swapped.
                    result = decoder.decode(rotated, height, width);
                } else {
                    result = decoder.decode(data, width, height);
                }
            } else {
                Logger.warn(StringBuilderFactory.create("imageFormat: ").append(imageProxy.getFormat()).toString());
            }
            // A null result is posted too, for example on an unsupported format or a failed
            // decode.
            captureManager.k.postValue(result);
        }
        // The proxy must be closed on every path, or CameraX stops delivering new frames.
        imageProxy.close();
    }
}
