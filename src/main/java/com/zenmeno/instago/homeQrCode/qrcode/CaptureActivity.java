/*
 * Reads a QR code either from camera preview frames or from a picked picture, and opens the car
 * list with the decoded text. onResume makes a fresh CameraManager and tries startScan, and
 * surfaceCreated tries again once the surface exists. Each preview frame is decoded on its own,
 * and a miss asks for exactly one more. The scanning flag ties these together: it stops a second
 * start, and frames arriving after a decode or pause are ignored. onPause drops the flag and
 * releases the camera.
 */
package com.zenmeno.instago.homeQrCode.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.homeQrCode.QrCarListActivity;
import com.zenmeno.instago.homeQrCode.qrcode.camera.CameraManager;
import com.zenmeno.instago.utils.ToastUtils;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scans a steward's QR code, from the camera preview or from a picture picked in the album. The
 * code's text is the steward company id: it opens that company's car list (QrCarListActivity,
 * extra "qrResult"). This screen stays below the list and scans again when shown again.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Request code for the picker; onActivityResult ignores results carrying any other code.
     */
    private static final int REQUEST_ALBUM = 1;
    private CameraManager cameraManager;
    private ViewfinderView viewfinderView;
    private SurfaceHolder surfaceHolder;
    /**
     * Set only after the preview is running; cleared by a decode and by onPause.
     */
    private boolean scanning;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_capture);
        initToolBar("扫一扫");
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // Clicks on tv_album reach onClick below.
        findViewById(R.id.tv_album).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager each time, so its cached framing rectangles are worked out again for the
        // current camera.
        cameraManager = new CameraManager(this);
        viewfinderView.setCameraManager(cameraManager);
        // Without the callback, a surface created after this resume would never start the scan.
        surfaceHolder.addCallback(this);
        startScan();
    }

    @Override
    protected void onPause() {
        // Dropping the flag first makes a frame that is still on its way return at once. The
        // preview is stopped before the camera is released.
        scanning = false;
        surfaceHolder.removeCallback(this);
        cameraManager.stopPreview();
        cameraManager.closeDriver();
        super.onPause();
    }

    private void startScan() {
        // onResume and surfaceCreated can both arrive; the second call returns here instead of
        // opening the camera twice.
        if (scanning) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            cameraManager.startPreview();
            // Set before the frame request, so the first frame passes the check in onPreviewFrame.
            scanning = true;
            viewfinderView.drawViewfinder();
            cameraManager.requestPreviewFrame(this);
        } catch (Exception e) {
            // No camera or no surface yet: surfaceCreated tries again, the album still works.
            cameraManager.closeDriver();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startScan();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * One preview frame (NV21): its luminance plane is decoded; without a code the next frame is
     * asked for.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!scanning) {
            return;
        }
        // The whole frame is used, not the framing square. For a 1280×720 preview, the first
        // 921,600 bytes are luminance; the remaining 460,800 chroma bytes are ignored.
        Point size = cameraManager.getPreviewSize();
        String text = decode(new PlanarYUVLuminanceSource(data, size.x, size.y, 0, 0, size.x, size.y, false));
        if (text != null) {
            handleDecode(text);
        } else {
            // Frame callbacks are one-shot, so each miss must request the next frame; decoding
            // thus paces the scan.
            cameraManager.requestPreviewFrame(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_album) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without a content URI, leaves the screen as it is.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = null;
        try {
            // Any failure to open or read the picture lands in the catch, leaves text null and
            // ends in the toast.
            text = decode(readPicture(data.getData()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (text != null) {
            handleDecode(text);
        } else {
            ToastUtils.showToast(mContext, "未识别到二维码");
        }
    }

    /**
     * Decodes the picture to ARGB pixels for the QR reader. The stream is reopened on each attempt
     * because decoding consumes it. An out-of-memory error, from the bitmap or the pixel array,
     * doubles inSampleSize. For example, a 4000×3000 photo first needs a 12 million int array; at
     * size 2 it needs 2000×1500, a quarter of that.
     */
    private LuminanceSource readPicture(Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (true) {
            try {
                InputStream in = getContentResolver().openInputStream(uri);
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                in.close();
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            } catch (OutOfMemoryError e) {
                // Too large for the heap: read the picture again at half the size.
                options.inSampleSize *= 2;
            }
        }
    }

    /**
     * The QR code's text, or null when the picture holds none.
     */
    static String decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time per frame to find codes the fast pass misses.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            // The reader's failures, such as no code found or a bad checksum, all come back as
            // null.
            return null;
        }
    }

    private void handleDecode(String text) {
        // Clearing the flag first drops frames still arriving while the list opens; the camera
        // itself is released by onPause.
        scanning = false;
        Intent intent = new Intent(this, QrCarListActivity.class);
        intent.putExtra("qrResult", text);
        startActivity(intent);
    }
}
