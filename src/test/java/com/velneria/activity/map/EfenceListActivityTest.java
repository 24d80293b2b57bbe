/*
 * Exercises the fence screens for device 968690000001. EfenceListActivity lists the device's
 * fences and opens AddEfenceListActivity to edit or add one, and that screen sends bound_setting
 * requests. The tests check the update request an edit sends, that an add without a range is
 * refused before any request goes out, and the twelve-character limit on the name.
 */
package com.velneria.activity.map;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.renvenix.golo3.R;
import com.renvenix.golo3.interfaces.map.model.EFence;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EfenceListActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void aFenceOfTheDeviceIsListedAndRenamed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EfenceListActivity.class).putExtra("sn", "968690000001");
        EfenceListActivity list = Robolectric.buildActivity(EfenceListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Two fence rows must have loaded before the edit button is clicked.
        OldHalf.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        OldHalf.clickText(list, "修改");
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddEfenceListActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the whole fence as the serializable data extra, here the one
        // named 公司.
        assertEquals("公司", ((EFence) edit.getSerializableExtra("data")).getName());

        AddEfenceListActivity add = Robolectric.buildActivity(AddEfenceListActivity.class, edit).setup().get();
        // The log length is taken after the edit screen is set up, so requestsSince sees only what
        // the rename and the 确定 (confirm) click send.
        long[] mark = {BackendStandIn.log().length()};
        ((EditText) add.findViewById(R.id.name)).setText("公司停车场");
        OldHalf.clickText(add, "确定");

        OldHalf.waitFor(add::isFinishing);
        String requests = String.join("\n", BackendStandIn.requestsSince(mark));
        // Passing the joined requests as the message prints them if the check fails.
        assertTrue(requests, requests.contains("action=bound_setting.update") && requests.contains("name=公司停车场"));
    }

    @Test
    public void aNewFenceWithoutARangeIsNotSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EfenceListActivity.class).putExtra("sn", "968690000001");
        EfenceListActivity list = Robolectric.buildActivity(EfenceListActivity.class, intent).setup().get();
        OldHalf.clickText(list, "+");
        Intent add = shadowOf(list).getNextStartedActivity();
        // The + button must set FLAG to ADD_EFENCE, and the default of 0 makes a missing flag
        // fail.
        assertEquals(AddEfenceListActivity.ADD_EFENCE, add.getIntExtra(AddEfenceListActivity.FLAG, 0));

        AddEfenceListActivity screen = Robolectric.buildActivity(AddEfenceListActivity.class, add).setup().get();
        long[] mark = OldHalf.mark();
        ((EditText) screen.findViewById(R.id.name)).setText("家");
        OldHalf.clickText(screen, "确定");
        OldHalf.settle();

        // the range comes back only as a result (request 100) of a picker that no row starts
        assertEquals("请设定范围", ShadowToast.getTextOfLatestToast());
        // With only a name typed, the screen must stay open and must send no bound_setting.add
        // request.
        assertFalse(screen.isFinishing());
        assertFalse(String.join("\n", BackendStandIn.requestsSince(mark)).contains("bound_setting.add"));
    }

    @Test
    public void aNameStaysAtTwelveCharactersWhenTypedAtTheStart() {
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddEfenceListActivity.class)
                .putExtra(AddEfenceListActivity.FLAG, AddEfenceListActivity.ADD_EFENCE).putExtra("sn", "968690000001");
        AddEfenceListActivity screen = Robolectric.buildActivity(AddEfenceListActivity.class, add).setup().get();
        EditText name = screen.findViewById(R.id.name);
        // Twelve characters are typed, then one more is inserted at position 0. The length must
        // still be 12, so the limit also holds for inserts at the start, not only for appends.
        name.setText("公司停车场一二三四五六七");
        name.getText().insert(0, "新");

        assertEquals(12, name.getText().length());
    }
}
