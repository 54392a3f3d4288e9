package com.selnevex.yunbu.ui.erweima;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.selnevex.yunbu.ui.erweima.camera.FrameSource;
import com.selnevex.yunbu.ui.erweima.decoding.BitmapLuminanceSource;
import com.selnevex.yunbu.ui.erweima.decoding.DecodeFormatManager;
import com.selnevex.yunbu.ui.erweima.view.ViewfinderView;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Base of the scan screens. Subclasses set their layout in onCreate and fill surfaceView and
 * viewfinderView from it. While the screen is in front, each preview frame of the camera (here
 * FrameSource, a stand-in) is decoded on a background thread; a frame holding a code goes to
 * showResult on the main thread, and scanning pauses until the screen comes back or two seconds
 * have passed.
 */
public class CaptureActivity extends Activity implements FrameSource.FrameCallback {
    private static final long RESTART_DELAY = 2000L;

    /**
     * The preview area. The stand-in camera draws nothing on it.
     */
    protected SurfaceView surfaceView;
    protected ViewfinderView viewfinderView;

    private MultiFormatReader multiFormatReader;
    private HandlerThread decodeThread;
    private volatile Handler decodeHandler;
    private Handler mainHandler;
    private volatile boolean scanning;
    private boolean resumed;

    private final Runnable restartScan = new Runnable() {
        @Override
        public void run() {
            if (viewfinderView != null) {
                viewfinderView.drawViewfinder();
            }
            scanning = true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mainHandler = new Handler();
        multiFormatReader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);
        Vector<BarcodeFormat> decodeFormats = new Vector<BarcodeFormat>();
        decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
        decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
        decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        multiFormatReader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (viewfinderView != null) {
            viewfinderView.drawViewfinder();
        }
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        scanning = true;
        FrameSource.get().startPreview(this);
    }

    @Override
    protected void onPause() {
        resumed = false;
        FrameSource.get().stopPreview();
        scanning = false;
        mainHandler.removeCallbacks(restartScan);
        decodeHandler = null;
        decodeThread.quit();
        decodeThread = null;
        super.onPause();
    }

    /**
     * A preview frame, on the thread that delivers it; it is decoded on the decode thread.
     */
    @Override
    public void onPreviewFrame(final Bitmap frame) {
        Handler handler = decodeHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    decode(frame);
                }
            });
        }
    }

    /**
     * Runs on the decode thread. A frame without a code is dropped.
     */
    private void decode(final Bitmap frame) {
        if (!scanning) {
            return;
        }
        Result rawResult = null;
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(frame)));
            rawResult = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // No code in this frame; wait for the next one.
        } finally {
            multiFormatReader.reset();
        }
        if (rawResult != null) {
            // One result at a time: later frames wait until scanning restarts.
            scanning = false;
            final Result result = rawResult;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (resumed) {
                        showResult(result, frame);
                    }
                }
            });
        }
    }

    /**
     * A code was read. Shows the frame in the viewfinder; subclasses call this first and then act
     * on rawResult.getText().
     */
    protected void showResult(Result rawResult, Bitmap barcode) {
        if (viewfinderView != null) {
            viewfinderView.drawResultBitmap(barcode);
        }
        mainHandler.postDelayed(restartScan, RESTART_DELAY);
    }
}
