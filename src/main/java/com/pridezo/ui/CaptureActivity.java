/*
 * Scans a code from the camera preview and returns its text. onResume opens the camera once the
 * preview surface exists, either at once or from surfaceCreated. It then starts a CaptureHandler
 * that drives a DecodeThread, and onPause stops both and closes the camera. DecodeThread is built
 * with this activity, and the public getters expose the handler, the crop rectangle and the
 * capture flag. The first successful decode sets the result and finishes the screen.
 */
package com.pridezo.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.R;
import com.pridezo.base.BaseActivity;
import com.pridezo.utils.permission.PermissionUtil;
import com.pridezo.widgets.zbar.camera.CameraManager;
import com.pridezo.widgets.zbar.decode.DecodeThread;

import java.io.IOException;

/**
 * The scan screen: decodes the code inside the crop frame of the camera preview and returns its
 * text to the caller under "cylinderCode " (with the trailing space the callers read).
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    public static final String RESULT_KEY = "cylinderCode ";

    SurfaceView svCapturePreview;
    Button btnBack;
    ImageView ivCaptureScanLine;
    RelativeLayout rlCaptureCrop;
    RelativeLayout rlCaptureContainter;
    TextView tvLight;

    private CaptureHandler handler;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to open the camera at
     * once or to wait for the callback.
     */
    private boolean hasSurface;
    private boolean isLightOn;
    private boolean isNeedCapture = false;
    private int x;
    private int y;
    private int cropWidth;
    private int cropHeight;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initByBundle(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        btnBack.setOnClickListener(v -> finish());
        tvLight.setOnClickListener(v -> {
            // The flag and its label change only when the camera accepts the torch setting.
            if (CameraManager.get().setTorch(!isLightOn)) {
                isLightOn = !isLightOn;
                tvLight.setText(isLightOn ? "关闭手电筒" : "打开手电筒");
            }
        });
        // Moves the scan line from the top of its parent down to 90% of the parent's height, and
        // repeats every 1.5 seconds.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        ivCaptureScanLine.startAnimation(animation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = svCapturePreview.getHolder();
        if (hasSurface) {
            // After a pause the surface can still exist, so surfaceCreated would not fire again
            // and the camera must be opened here.
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler quits first, which stops the preview and the decode thread, and then the
        // driver is closed. Nulling the handler lets the next initCamera build a fresh one.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
        // The flag starts as off for the next time the camera opens.
        isLightOn = false;
    }

    private void initCamera(SurfaceHolder holder) {
        if (!PermissionUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            // Calls itself again once permission is granted, reusing the same holder.
            PermissionUtil.requestCameraPermissions(this, () -> initCamera(holder));
            return;
        }
        try {
            CameraManager.get().openDriver(holder);
        } catch (IOException | RuntimeException e) {
            showToast("相机打开失败");
            finish();
            return;
        }
        // The crop is computed after opening because it needs the camera resolution.
        setCropRect();
        // Keeps an existing handler instead of starting a second decode thread.
        if (handler == null) {
            handler = new CaptureHandler();
        }
    }

    /**
     * The crop frame's place on screen, in the coordinates of the frame as the decoder sees it:
     * rotated to portrait, so its width is the camera's height. Unmeasured views give the whole
     * frame.
     */
    private void setCropRect() {
        Point resolution = CameraManager.get().getCameraResolution();
        // Width and height swap because the frame is rotated to portrait. Example: a 1920x1080
        // camera gives a 1080-wide frame. A crop 360 wide at left 180 in a 720-wide container maps
        // to x = 180*1080/720 = 270 and a width of 540.
        int width = resolution.y;
        int height = resolution.x;
        int containerWidth = rlCaptureContainter.getWidth();
        int containerHeight = rlCaptureContainter.getHeight();
        if (containerWidth == 0 || containerHeight == 0 || rlCaptureCrop.getWidth() == 0) {
            x = 0;
            y = 0;
            cropWidth = width;
            cropHeight = height;
            return;
        }
        // Multiplying before dividing keeps the ratio in integer arithmetic, and each result
        // rounds down.
        x = rlCaptureCrop.getLeft() * width / containerWidth;
        y = rlCaptureCrop.getTop() * height / containerHeight;
        cropWidth = rlCaptureCrop.getWidth() * width / containerWidth;
        cropHeight = rlCaptureCrop.getHeight() * height / containerHeight;
    }

    /** Hands the decoded text back to the caller. */
    private void handleDecode(String result) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_KEY, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public Handler getHandler() {
        return handler;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    /** Whether the decoder also saves the picture of the crop frame. */
    public boolean isNeedCapture() {
        return isNeedCapture;
    }

    /**
     * Runs the preview and the decode thread: asks for a frame, and for the next one each time a
     * frame holds no code.
     */
    private final class CaptureHandler extends Handler {

        private final DecodeThread decodeThread;
        private boolean done;

        CaptureHandler() {
            decodeThread = new DecodeThread(CaptureActivity.this);
            decodeThread.start();
            CameraManager.get().startPreview();
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }

        @Override
        public void handleMessage(Message message) {
            // done drops messages after a success or after quitSynchronously, so a late result
            // cannot finish the screen or request another frame.
            if (done) {
                return;
            }
            if (message.what == R.id.decode_succeeded) {
                done = true;
                handleDecode((String) message.obj);
            } else if (message.what == R.id.decode_failed) {
                // Each failed frame asks for exactly one more, so one request is in flight at a
                // time.
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            }
        }

        void quitSynchronously() {
            done = true;
            CameraManager.get().stopPreview();
            // Tells the decode thread to quit and waits at most half a second for it. Any results
            // it has already posted are then discarded.
            Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
            try {
                decodeThread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            removeMessages(R.id.decode_succeeded);
            removeMessages(R.id.decode_failed);
        }
    }
}
