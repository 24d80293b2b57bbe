/*
 * Feeds camera preview frames into CaptureActivity through Robolectric's ShadowCamera and checks
 * what the decoder starts. frameWithCode draws a QR code into the luminance plane of an NV21
 * frame. field reaches the Camera that the activity's private CameraManager holds. A frame without
 * a code must start nothing, and a coded frame must start QrCarListActivity carrying the decoded
 * text.
 */
package com.zenmeno.instago.homeQrCode.qrcode;

import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenmeno.instago.homeQrCode.QrCarListActivity;
import com.zenmeno.instago.homeQrCode.qrcode.camera.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /**
     * Reads a field declared on the object's own class only, so a field inherited from a
     * superclass throws NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** An NV21 frame of the preview size whose luminance shows the QR code of text. */
    private static byte[] frameWithCode(String text, int w, int h) throws Exception {
        // The side is the shorter frame edge so the whole code fits, e.g. 640x480 gives a 480x480
        // matrix.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, Math.min(w, h), Math.min(w, h));
        // NV21 is w*h luminance bytes followed by w*h/2 interleaved chroma bytes, e.g. 640x480
        // gives 307200 + 153600 = 460800.
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels past the matrix, such as the right-hand strip when w > h, stay white.
                boolean dark = x < m.getWidth() && y < m.getHeight() && m.get(x, y);
                frame[y * w + x] = (byte) (dark ? 0 : 255);
            }
        }
        // A chroma of 128 is neutral, so only the luminance carries the code.
        for (int i = w * h; i < frame.length; i++) {
            frame[i] = (byte) 128;
        }
        return frame;
    }

    @Test
    public void aStewardCodeSeenByTheCameraOpensThatCompanysCars() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back-facing camera at id 0 before the activity starts, so its CameraManager
        // has a camera to open.
        ShadowCamera.addCameraInfo(0, info);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Camera camera = (Camera) field(field(activity, "cameraManager"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();

        // A frame of zeros is uniformly dark, with no finder patterns to decode.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertNull("a frame without a code opens nothing", shadowOf(activity).getNextStartedActivity());

        shadowOf(camera).invokePreviewCallback(frameWithCode("STEWARD-COM-7", size.width, size.height));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QrCarListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("STEWARD-COM-7", next.getStringExtra("qrResult"));
    }
}
