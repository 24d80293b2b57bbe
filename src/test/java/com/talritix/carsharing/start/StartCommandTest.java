package com.talritix.carsharing.start;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The start command's js step reaches the JS interface the shown WebView has: the charging page asks for a scan
 * (dadaInfo.startScanQr) and gets the code read back (showCodeResult).
 */
@RunWith(StartRunner.Runner.class)
@Config(shadows = StartRunner.RecordingWebView.class)
public class StartCommandTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void aScanAskedByTheChargingPageReturnsItsCode() throws Exception {
        File steps = File.createTempFile("steps", ".txt"), out = File.createTempFile("out", ".txt");
        Files.write(steps.toPath(), Arrays.asList(
                "open com.velneria.activity.main.home.chargeandrefuel.ChargeActivity url=https://charge.example/stations",
                "js dadaInfo.startScanQr", "js dadaInfo.startScanQr", "type et_qr_code CHARGER-0001", "click bn_qr_confirm"));
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        System.setProperty("start.steps", steps.getPath());
        System.setProperty("start.out", out.getPath());
        try {
            new StartRunner().run();
        } finally {
            System.clearProperty("start.steps");
            System.clearProperty("start.out");
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        String shown = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        assertTrue(shown, shown.contains("web: load javascript: showCodeResult({\"result\":\"CHARGER-0001\"})"));
    }
}
