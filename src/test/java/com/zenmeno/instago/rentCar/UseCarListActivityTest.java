package com.zenmeno.instago.rentCar;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import java.lang.reflect.Field;
import java.time.LocalDate;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static com.velneria.activity.OldHalf.mark;
import static com.velneria.activity.OldHalf.request;
import static com.velneria.activity.OldHalf.textShown;
import static com.velneria.activity.OldHalf.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


/**
 * J12: the cars near a place for a period are listed, a price band reloads them, and a row opens that car's booking
 * with both its ids.
 */
@RunWith(RobolectricTestRunner.class)
public class UseCarListActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theNearbyCarsAreListedAndARowOpensItsBooking() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCarListActivity.class);
        intent.putExtra("startTime", "2026-12-20 10:00");
        intent.putExtra("endTime", "2026-12-22 10:00");
        intent.putExtra("cityName", "深圳市");
        intent.putExtra("locationAddress", "科技园");
        intent.putExtra("lon", 113.94);
        intent.putExtra("lat", 22.54);
        UseCarListActivity activity = Robolectric.buildActivity(UseCarListActivity.class, intent).setup().get();
        // The adapter is a private field, so reflection reads it; renaming that field breaks this
        // test.
        Field f = UseCarListActivity.class.getDeclaredField("adapter");
        f.setAccessible(true);
        final RecyclerView.Adapter cars = (RecyclerView.Adapter) f.get(activity);
        OldHalf.waitFor("the nearby cars", () -> cars.getItemCount() == 2);

        // The row is built and bound directly, with a throwaway FrameLayout as its parent, so no
        // layout pass is needed; position 1 is the second car.
        RecyclerView.ViewHolder row = cars.createViewHolder(new FrameLayout(activity), cars.getItemViewType(1));
        cars.bindViewHolder(row, 1);
        OldHalf.click(row.itemView.findViewById(R.id.lly_item));
        Intent booking = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookVehicleActivity.class.getName(), booking.getComponent().getClassName());
        // The booking gets both ids of that car joined by a comma, here 1002 and 9002, and the
        // start time is passed on unchanged.
        assertEquals("1002,9002", booking.getStringExtra("vehId"));
        assertEquals("2026-12-20 10:00", booking.getStringExtra("startTime"));
    }

    @Test
    public void theBrandPopupListsBrandsAndABrandItsModels() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCarListActivity.class).putExtra("cityName", "深圳市")
                .putExtra("startTime", "2026-12-20 10:00").putExtra("endTime", "2026-12-22 10:00");
        UseCarListActivity activity = Robolectric.buildActivity(UseCarListActivity.class, intent).setup().get();
        OldHalf.click(activity.findViewById(R.id.ll_brand_selection));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView brands = popup.findViewById(R.id.recycle_view);
        ListView models = popup.findViewById(R.id.lv_car_brand);
        // Three brand rows, and two model rows for the first brand, must be in place before a
        // brand is clicked.
        waitFor("the brands and the first one's models", () -> brands.getAdapter().getItemCount() == 3 && models.getCount() == 2);

        // A holder of view type 0 bound to position 1 shows a brand name, and clicking it fills
        // the model list with that brand's two models.
        RecyclerView.ViewHolder row = brands.getAdapter().createViewHolder(brands, 0);
        brands.getAdapter().bindViewHolder(row, 1);
        assertTrue(textShown(row.itemView, "大众"));
        OldHalf.click(row.itemView);
        waitFor("the brand's models", () -> textShown(OldHalf.row(models, 0), "朗逸") && textShown(OldHalf.row(models, 1), "速腾"));
    }

    @Test
    public void aPriceBandReloadsTheNearbyCars() throws Exception {
        long[] mark = mark();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCarListActivity.class).putExtra("cityName", "深圳市")
                .putExtra("startTime", LocalDate.now().plusDays(2) + " 10:00").putExtra("endTime", LocalDate.now().plusDays(4) + " 10:00");
        UseCarListActivity activity = Robolectric.buildActivity(UseCarListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The first load is read here, so the request read after the price click is the reload and
        // not the opening search.
        request(mark, "getVehiclesForNear.do");
        waitFor("the nearby cars", () -> textShown(root, "大众 朗逸") && textShown(root, "丰田 卡罗拉"));

        OldHalf.clickText(root, "价格");
        ListView prices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_car_price);
        // Item 2 of the price list is the 100 to 200 daily band, as the reload's query shows.
        prices.performItemClick(null, 2, 2);
        assertTrue(request(mark, "getVehiclesForNear.do").contains("dailyRentMin=100&dailyRentMax=200"));
    }

    @Test
    public void theMoreFiltersCloseThePricePopup() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCarListActivity.class).putExtra("cityName", "深圳市")
                .putExtra("startTime", "2026-12-20 10:00").putExtra("endTime", "2026-12-22 10:00");
        UseCarListActivity activity = Robolectric.buildActivity(UseCarListActivity.class, intent).setup().get();
        OldHalf.clickText(activity.getWindow().getDecorView(), "价格");
        PopupWindow prices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Clicking more filters while the price popup is open must close that popup, so the price
        // panel is not left showing under the new one.
        OldHalf.click(activity.findViewById(R.id.ll_more));
        assertFalse(prices.isShowing());
    }
}
