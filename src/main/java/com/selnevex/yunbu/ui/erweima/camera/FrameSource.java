/*
 * Stand-in for the device camera: no camera is opened here. The host (a test, or whoever drives
 * a run) hands in pictures with feed(Bitmap); while a scanner is running each one reaches it as a
 * preview frame, otherwise the latest one waits for the next start.
 */
package com.selnevex.yunbu.ui.erweima.camera;

import android.graphics.Bitmap;

/**
 * The one frame source of the app, in place of the camera preview.
 */
public final class FrameSource {
    private static final FrameSource INSTANCE = new FrameSource();
    private FrameCallback callback;
    private Bitmap pending;

    private FrameSource() {
    }

    public static FrameSource get() {
        return INSTANCE;
    }

    /**
     * Frames go to callback from now on, starting with one that was fed while stopped.
     */
    public synchronized void startPreview(FrameCallback callback) {
        this.callback = callback;
        if (pending != null) {
            Bitmap frame = pending;
            pending = null;
            callback.onPreviewFrame(frame);
        }
    }

    public synchronized void stopPreview() {
        callback = null;
    }

    /**
     * A picture in front of the camera. It is delivered on the calling thread.
     */
    public synchronized void feed(Bitmap frame) {
        if (callback != null) {
            callback.onPreviewFrame(frame);
        } else {
            pending = frame;
        }
    }

    public interface FrameCallback {
        void onPreviewFrame(Bitmap frame);
    }
}
