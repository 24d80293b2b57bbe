// Stand-in for SenseTime SenseID silent liveness SDK (a device/service SDK that can't run here): only the members this app calls.
package com.sensetime.senseid.sdk.liveness.silent.common.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {
    /** Writes the bitmap to the file as a JPEG; false when it can't be written. */
    public static boolean saveBitmapToFile(Bitmap bitmap, String filePath) {
        if (bitmap == null) {
            return false;
        }
        File target = new File(filePath);
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
