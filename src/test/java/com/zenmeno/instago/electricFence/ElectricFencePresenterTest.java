/*
 * Tests the electric-fence reminder settings. A hand-written View records setSuccess and
 * requestError from ElectricFencePresenter, and the request log shows the save went to
 * saveVehicleForDzwl for goloVehId 9001. The activity test opens ElectricFenceActivity with the
 * leave-area reminder set to "1" and clicks the area-limit switch three times. It then checks that
 * the save request still carries isWarnOutDzwl=1.
 */
package com.zenmeno.instago.electricFence;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.net.NetManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.talritix.carsharing.start.StartRunner;
import org.robolectric.RuntimeEnvironment;

/** J10 electric-fence reminders: the setting is saved for the car, not for the user. */
@RunWith(StartRunner.Runner.class)
public class ElectricFencePresenterTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    /**
     * Records only the outcome of the save: setSuccess sets saved, requestError keeps the message,
     * and loginout does nothing.
     */
    static class View implements ElectricFenceContract.View {
        boolean saved;
        String error;

        @Override
        public void setSuccess() {
            saved = true;
        }

        @Override
        public void requestError(String code, String msg) {
            error = msg;
        }

        @Override
        public void loginout() {
        }
    }

    @Test
    public void theRemindersAreSavedForTheCar() throws Exception {
        long[] mark = {0};
        BackendStandIn.requestsSince(mark);
        View view = new View();
        new ElectricFencePresenter(view, new NetManager(RuntimeEnvironment.getApplication()))
                .commitElectriceSet("9001", "1", "2");

        // Waiting for either outcome means an error also ends the wait; the error message then
        // becomes the assertion message.
        OldHalf.waitFor("the answer", () -> view.saved || view.error != null);
        assertTrue(view.error, view.saved);
        String sent = String.join("\n", BackendStandIn.requestsSince(mark));
        assertTrue(sent, sent.contains("saveVehicleForDzwl") && sent.contains("goloVehId=9001"));
    }

    @Test
    public void theLeaveAreaReminderShownOnIsSavedOnAfterTheAreaLimitIsTurnedOffAndOnAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectricFenceActivity.class);
        intent.putExtra("goloVehId", "9001");
        intent.putExtra("isWarnInDzwl", "2");
        intent.putExtra("isWarnOutDzwl", "1");
        ElectricFenceActivity activity = Robolectric.buildActivity(ElectricFenceActivity.class, intent).setup().get();
        android.view.View area = activity.findViewById(R.id.swbtn_only_available_shenzhen);
        // Three clicks flip the switch an odd number of times, so it ends opposite to how it
        // opened after passing through both states.
        OldHalf.click(area);
        OldHalf.click(area);
        OldHalf.click(area);

        // The mark is taken just before saving, so the request read afterwards is the one sent by
        // the save button.
        long[] mark = OldHalf.mark();
        OldHalf.click(activity.findViewById(R.id.btn_save));
        String sent = OldHalf.request(mark, "saveVehicleForDzwl");
        assertTrue(sent, sent.contains("isWarnOutDzwl=1"));
    }
}
