/*
 * Checks the order rating screen. open() starts EvaluateActivity for one order and waits until its
 * private evaluateDatas field is set, which both tests build on. Submitting with no stars shows a
 * prompt toast, and four stars fill the label list with that rating's labels. A rating taken back
 * to zero empties the list, and submitting then prompts again.
 */
package com.zenmeno.instago.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import com.renvenix.golo3.R;
import com.velneria.activity.OldHalf;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void anOrderIsRatedWithTheLabelsOfItsStars() throws Exception {
        final EvaluateActivity activity = open();
        final RatingBar ratings = (RatingBar) activity.findViewById(R.id.ratings);

        OldHalf.click(activity.findViewById(R.id.btn_submit));
        // The rating starts at zero, so the first submit is refused with the prompt toast.
        assertEquals("请先评分再提交！", ShadowToast.getTextOfLatestToast());

        ratings.setRating(4);
        RecyclerView labels = (RecyclerView) activity.findViewById(R.id.label_list);
        // At four stars the label list holds two chips, as served for that rating.
        assertEquals(2, labels.getAdapter().getItemCount());
        // View type 0 and position 1, so the chip shows the second label of the four-star set.
        RecyclerView.ViewHolder chip = labels.getAdapter().createViewHolder(new FrameLayout(activity), 0);
        labels.getAdapter().bindViewHolder(chip, 1);
        assertEquals("取车方便", ((android.widget.TextView) chip.itemView.findViewById(R.id.tv_label)).getText().toString());

        OldHalf.click(activity.findViewById(R.id.btn_submit));
        // The screen finishes itself once the rating has been sent, so isFinishing marks the end
        // of the request.
        OldHalf.waitFor("the rating to be sent", activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRatingTakenBackToNoStarsAsksForARatingAgain() throws Exception {
        final EvaluateActivity activity = open();
        final RatingBar ratings = (RatingBar) activity.findViewById(R.id.ratings);

        ratings.setRating(4);
        // Going back to zero must clear the four-star labels, not keep them.
        ratings.setRating(0);
        RecyclerView labels = (RecyclerView) activity.findViewById(R.id.label_list);
        // Empty list here, so the submit below is again treated as unrated.
        assertEquals(0, labels.getAdapter().getItemCount());

        OldHalf.click(activity.findViewById(R.id.btn_submit));
        assertEquals("请先评分再提交！", ShadowToast.getTextOfLatestToast());
    }

    /** The rating screen of an order, once its star labels have come. */
    private static EvaluateActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class);
        intent.putExtra("orderNo", "O2026121600001");
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        // A RatingBar has 5 stars before the labels come too, so wait for the labels themselves.
        OldHalf.waitFor("the star labels", () -> ReflectionHelpers.getField(activity, "evaluateDatas") != null);
        return activity;
    }
}
