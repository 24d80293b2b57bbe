/*
 * Runs the car-info presenters against BackendStandIn, each with an OldHalf.Recorder as its view
 * and a new NetManager. The wizard test sends the basic info and the licence photos for car 9001
 * and checks their fields in the recorded requests. It then reads the car's detail and submits the
 * car for audit through a second presenter with its own recorder. The older flow test sends
 * licence fronts, licence backs and car photos in one commitPic call.
 */
package com.zenmeno.instago.carInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import com.zenmeno.instago.net.result.CarInfoData;

import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.net.NetManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J4 the car-info wizard (basic info, licence photos, submit for audit) and J5 the older photo flow. */
@RunWith(StartRunner.Runner.class)
public class CarInfoPresentersTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    /**
     * Each call builds a new NetManager on the Robolectric application.
     */
    private static NetManager net() {
        return new NetManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theWizardSavesEachStepThenSubmitsForAudit() throws Exception {
        long[] mark = {0};
        BackendStandIn.requestsSince(mark);
        OldHalf.Recorder view = new OldHalf.Recorder();
        NewConsummatePresenter steps = new NewConsummatePresenter(view.as(NewConsummateContract.View.class), net(),
                RuntimeEnvironment.getApplication());
        // Of these arguments, 5, 92 and the city are checked below as vehicleSeatNum,
        // vehicleGasolineModel and activityScope.
        steps.uploadBasicInfo("9001", "5", "92", "113.95", "22.54", "深圳市南山区科技园", "深圳市");
        OldHalf.answered(view, "uploadBasicInfoSuccess", "requestError");
        // The call takes two photos and 12, and the 12 is expected to go out as vehPicSeat.
        steps.uploadDrivingLicense("9001", Arrays.asList(photo("l1.jpg"), photo("l2.jpg")), "12");
        OldHalf.answered(view, "uploadDrvingSuccess", "requestError");
        String sent = String.join("\n", BackendStandIn.requestsSince(mark));
        assertTrue(sent, sent.contains("vehicleSeatNum=5") && sent.contains("vehicleGasolineModel=92")
                && sent.contains("activityScope=深圳市") && sent.contains("vehPicSeat=12"));

        OldHalf.Recorder progress = new OldHalf.Recorder();
        NewConsummateProgressPresenter audit = new NewConsummateProgressPresenter(
                progress.as(NewConusmmateProgressContract.View.class), net(), RuntimeEnvironment.getApplication());
        audit.initCarInfo("9001");
        OldHalf.answered(progress, "getCarInfoDetail", "requestError");
        // The detail is the first argument of getCarInfoDetail, and its save state is expected to
        // be 1234.
        assertEquals("1234", ((CarInfoData) progress.arg("getCarInfoDetail", 0)).getVehSaveState());
        audit.commitAudit("9001");
        OldHalf.answered(progress, "commitSuccess", "requestError");
        assertTrue(progress.called("commitSuccess"));
    }

    @Test
    public void theOlderFlowCommitsLicenceAndCarPhotos() throws Exception {
        OldHalf.Recorder view = new OldHalf.Recorder();
        new CommitPicPresenter(view.as(CommitPICContract.View.class), net()).commitPic("9001", "E123456", "5", "92",
                Collections.singletonList(photo("f.jpg")), Collections.singletonList(photo("b.jpg")),
                Arrays.asList(photo("c1.jpg"), photo("c2.jpg")));
        OldHalf.answered(view, "commitSuccess", "requestError");
        assertTrue(view.called("commitSuccess"));
    }

    /**
     * Writes four bytes under the given name in the app cache, replacing any earlier file of that
     * name, and returns the file. The tests need only a file that exists.
     */
    static File photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return f;
    }
}
