/*
 * Unit tests of the static stacking rules in SelectedTemp, run without Android. Coupons are built
 * from JSON with Gson through the coupon helper. reset runs before each test because SelectedTemp
 * keeps its selections in static state.
 */
package com.zenmeno.instago.coupon.chooseUseCoupon;

import com.google.gson.Gson;
import com.zenmeno.instago.net.result.CouponCenterData;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The stacking rules that the coupon choice of an order rests on. */
public class SelectedTempTest {

    /**
     * Builds a coupon from the JSON text with Gson, setting its couponMineId, a couponId of "C"
     * followed by that mine id, the given type and isPackageCoupon '0'.
     */
    private static CouponCenterData coupon(String mineId, String type) {
        return new Gson().fromJson("{couponMineId:'" + mineId + "',couponId:'C" + mineId + "',couponType:'" + type
                + "',isPackageCoupon:'0'}", CouponCenterData.class);
    }

    @Before
    public void reset() {
        SelectedTemp.reset();
    }

    @Test
    public void aType8CouponStacksOnlyWithType4Or7() {
        SelectedTemp.overlieAdd(coupon("M1", "8"));
        // A type 8 coupon already chosen accepts a type 4 coupon and refuses a type 5 one; in the
        // reverse order, a chosen type 5 coupon also refuses type 8.
        assertTrue(SelectedTemp.checkAddOverlie(coupon("M2", "4")));
        assertFalse(SelectedTemp.checkAddOverlie(coupon("M3", "5")));

        SelectedTemp.reset();
        SelectedTemp.overlieAdd(coupon("M4", "5"));
        assertFalse(SelectedTemp.checkAddOverlie(coupon("M5", "8")));
    }

    @Test
    public void atMostTwoStackAndTheOldestGoes() {
        SelectedTemp.overlieAdd(coupon("A", "1"));
        SelectedTemp.overlieAdd(coupon("B", "1"));
        SelectedTemp.overlieAdd(coupon("C", "1"));
        // Adding A, B and C keeps only the last two, so A is dropped: the ids read "B,C" and the
        // count is 2.
        assertEquals("B,C", SelectedTemp.getIds());
        assertEquals(2, SelectedTemp.getFinallyNumber());

        SelectedTemp.overlieRemove("B");
        SelectedTemp.overlieRemove("C");
        // Removing both remaining coupons brings status back to 0 and the ids to an empty string.
        assertEquals(0, SelectedTemp.status);
        assertEquals("", SelectedTemp.getIds());
    }
}
