// Stand-in for orcameralib card camera (a device/service SDK that can't run here): only the members this app calls.
package com.gamerole.orcameralib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The card-frame camera screen. There is no camera here: it "takes" a plain grey picture, writes
 * it as a JPEG to the extra outputFilePath, and returns RESULT_OK with the extras type (the
 * contentType it was given) and CONTENT_TYPE_DEGREE (0). If the file can't be written it returns
 * RESULT_CANCELED.
 */
public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String outputFilePath = getIntent().getStringExtra("outputFilePath");
        String contentType = getIntent().getStringExtra("contentType");
        if (outputFilePath != null && writePicture(new File(outputFilePath))) {
            Intent data = new Intent();
            data.putExtra("type", contentType);
            data.putExtra("CONTENT_TYPE_DEGREE", 0);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private boolean writePicture(File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Bitmap picture = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        try (OutputStream out = new FileOutputStream(file)) {
            return picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            picture.recycle();
        }
    }
}
