/*
 * Tests the order rating screen. The first test fills in the comment, a label and the three
 * scores, drags one score to zero, submits, and expects a success toast and the screen closing.
 * The second test leaves the cleanliness score untouched and expects a refusal toast with the
 * screen still open.
 */
package com.zenmeno.instago.rentCar.comment;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


/** J13: a finished order is rated with three scores (none below one star), labels and a comment. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theRatingIsSentWithEveryScoreAtLeastOneStar() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class);
        intent.putExtra("orderNo", "O2026121600001");
        intent.putExtra("stewardComId", "301");
        final CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_comment)).setText("车很干净");
        // The counter shows typed characters over the limit, so four characters give 4/150.
        assertEquals("4/150", ((TextView) activity.findViewById(R.id.tv_content_count)).getText().toString());
        // The clean label is toggled so a label goes with the rating.
        OldHalf.click(activity.findViewById(R.id.bn_clean));

        RatingBar shop = (RatingBar) activity.findViewById(R.id.ratingsShop);
        ((RatingBar) activity.findViewById(R.id.ratingsCar)).setRating(5);
        ((RatingBar) activity.findViewById(R.id.ratingsClean)).setRating(4);
        shop.setRating(3);
        // A score dragged to zero is held at one star, so a zero score cannot be submitted.
        shop.setRating(0);
        assertEquals(1f, shop.getRating(), 0f);
        OldHalf.click(activity.findViewById(R.id.bn_commit));
        OldHalf.waitFor("the rating to be sent", activity::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUntouchedScoreStopsTheRating() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("orderNo", "O1").putExtra("stewardComId", "301");
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        ((RatingBar) activity.findViewById(R.id.ratingsCar)).setRating(5);
        ((RatingBar) activity.findViewById(R.id.ratingsShop)).setRating(4);
        OldHalf.click(activity.findViewById(R.id.bn_commit));
        // The cleanliness bar was never set in this test, and that alone blocks the submit.
        assertEquals("评分不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
