package com.zenmeno.instago.rentCar.comment;

import static com.zenmeno.instago.rentCar.RentCarScreens.mark;
import static com.zenmeno.instago.rentCar.RentCarScreens.request;
import static com.zenmeno.instago.rentCar.RentCarScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.zenmeno.instago.rentCar.RentCarScreens;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Rating a finished order (J13): all three scores are needed; then the scores, the ticked tags and the text are
 * sent for the order.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theRatingIsSentForTheOrder() throws Exception {
        RentCarScreens.signIn();
        long[] mark = mark();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("orderNo", "O1").putExtra("stewardComId", "301");
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        activity.findViewById(R.id.bn_commit).performClick();
        assertEquals("评分不能为空", ShadowToast.getTextOfLatestToast());

        ((RatingBar) activity.findViewById(R.id.ratingsCar)).setRating(5);
        ((RatingBar) activity.findViewById(R.id.ratingsClean)).setRating(5);
        ((RatingBar) activity.findViewById(R.id.ratingsShop)).setRating(4);
        RentCarScreens.settle();
        activity.findViewById(R.id.bn_service).performClick();
        RentCarScreens.settle();
        activity.findViewById(R.id.bn_clean).performClick();
        ((EditText) activity.findViewById(R.id.et_comment)).setText("车很干净");
        assertEquals("4/150", ((TextView) activity.findViewById(R.id.tv_content_count)).getText().toString());
        RentCarScreens.settle();
        activity.findViewById(R.id.bn_commit).performClick();

        String line = request(mark, "saveVehicleOrderScoreLabelInfo.do");
        assertTrue(line, line.contains("O1") && line.contains("301") && line.contains("车很干净"));
        until("the screen closes", activity::isFinishing);
    }
}
