/*
 * Exercises two identity presenters against the backend through Recorder views. The ID check first
 * obtains a certify id, then asks for the face result on it and expects the error callback. The
 * licence upload sends two small files written by photo() and accepts either of two success
 * callbacks.
 */
package com.zenmeno.instago.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.net.NetManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J24 the ID check's certify id and its face result, J27 the driving licence photos read by the server. */
@RunWith(StartRunner.Runner.class)
public class AuthenticationPresentersTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void aFaceCheckThatDidNotPassIsAFailure() throws Exception {
        OldHalf.Recorder view = new OldHalf.Recorder();
        IDCardCertificationPresenter presenter = new IDCardCertificationPresenter(RuntimeEnvironment.getApplication(),
                view.as(IDCardCertificationContract.View.class));
        presenter.getCertifyId("张三", "11010519491231002X", "{}");
        OldHalf.answered(view, "getCertifySuccess", "getCertifyError");
        assertEquals("CERT-1001", ((CertifyIdInfo) view.arg("getCertifySuccess", 0)).getCertifyId());

        // The certify id returned above is passed straight back, so the result lookup refers to
        // the check just created.
        presenter.getAuthResult("CERT-1001");
        OldHalf.answered(view, "getAuthResultSuccess", "getAuthResultError");
        assertTrue(view.called("getAuthResultError"));
    }

    @Test
    public void theLicencePhotosGoToTheServersReading() throws Exception {
        File face = photo("face.jpg");
        File back = photo("back.jpg");
        OldHalf.Recorder view = new OldHalf.Recorder();
        new DriverUploadPresenter(view.as(DriverUploadContract.View.class), new NetManager(RuntimeEnvironment.getApplication()))
                .uploadOCR(face, back);
        // All four possible callbacks are named so the wait ends on failure too. The assertion
        // message lists the keys of calls to show which callback fired.
        OldHalf.answered(view, "successView2", "successView3", "failView", "requestError");
        assertTrue(view.calls.keySet().toString(), view.called("successView2") || view.called("successView3"));
    }

    static File photo(String name) throws Exception {
        // The files go into the application's cache directory under the given name, so a second
        // call with the same name overwrites the first.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // try-with-resources closes the stream before the file is returned and handed to the
            // presenter.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return f;
    }
}
