/*
 * Checks that AddrLabelAdapter shows only four rows of a category until setShowMore(true) opens
 * the category to all of its places.
 */
package com.velneria.activity.main.home.address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddrLabelAdapterTest {

    @Test
    public void aCategoryShowsFourPlacesUntilOpened() {
        List<AddrPoints> points = new ArrayList<>();
        // Six places, two more than the collapsed limit, so the test can see both the cut to 4 and
        // the full count of 6.
        for (int i = 0; i < 6; i++) {
            points.add(new AddrPoints("深圳市", "地点" + i, "114.0", "22.5"));
        }
        AddrLabelAdapter adapter = new AddrLabelAdapter(RuntimeEnvironment.getApplication(), points, null);

        assertEquals(4, adapter.getItemCount());
        adapter.setShowMore(true);
        assertEquals(6, adapter.getItemCount());
    }
}
