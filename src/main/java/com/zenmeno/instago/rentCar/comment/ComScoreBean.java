/*
 * Models a vehicle's review summary as plain string data: a total, two groups of scores and a list
 * of individual comments. Only getters are declared, so instances are read-only from outside. Both
 * score groups substitute "5.0" for any null field, so an absent score reads as a full five. The
 * total, the list, the nested objects themselves and every Comment field come back exactly as
 * stored, null included.
 */
package com.zenmeno.instago.rentCar.comment;

import java.util.List;

public class ComScoreBean {
    private String total;
    /**
     * May be null; the "5.0" fallbacks only apply once a ScoreLabel object exists, so callers
     * still need a null check here.
     */
    private ScoreLabel vehicleScoreLabel;
    private AllScore vehicleAllScore;
    private List<Comment> vehicleAppraiseList;


    /**
     * Per-label counts kept as strings; each getter returns the stored text, or "5.0" when the
     * field is null.
     */
    public static class ScoreLabel {
        private String EasyToGetCount;

        private String thoughtfulCount;

        private String CheapnessCount;

        private String carCleanCount;

        public String getEasyToGetCount() {
            return EasyToGetCount == null ? "5.0" : EasyToGetCount;
        }

        public String getThoughtfulCount() {
            return thoughtfulCount == null ? "5.0" : thoughtfulCount;
        }

        public String getCheapnessCount() {
            return CheapnessCount == null ? "5.0" : CheapnessCount;
        }

        public String getCarCleanCount() {
            return carCleanCount == null ? "5.0" : carCleanCount;
        }
    }


    /**
     * Aggregate scores as strings with the same null-to-"5.0" rule as ScoreLabel, e.g. a null
     * compositeScore reads as "5.0".
     */
    public static class AllScore {
        private String shopServiceScore;
        private String carConditionScore;
        private String carCleanScore;
        private String compositeScore;

        public String getShopServiceScore() {
            return shopServiceScore == null ? "5.0" : shopServiceScore;
        }

        public String getCarConditionScore() {
            return carConditionScore == null ? "5.0" : carConditionScore;
        }

        public String getCarCleanScore() {
            return carCleanScore == null ? "5.0" : carCleanScore;
        }

        public String getCompositeScore() {
            return compositeScore == null ? "5.0" : compositeScore;
        }


    }

    /**
     * One review entry; unlike the score groups its getters apply no default, so a null score here
     * stays null.
     */
    public static class Comment {
        private String mobileAccount;
        private String createTime;
        private String scoreContent;
        private String orderNo;
        private String shopServiceScore;
        private String carCleanScore;
        private String carConditionScore;

        public String getMobileAccount() {
            return mobileAccount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getScoreContent() {
            return scoreContent;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getShopServiceScore() {
            return shopServiceScore;
        }

        public String getCarCleanScore() {
            return carCleanScore;
        }

        public String getCarConditionScore() {
            return carConditionScore;
        }
    }

    public String getTotal() {
        return total;
    }

    public ScoreLabel getVehicleScoreLabel() {
        return vehicleScoreLabel;
    }

    public AllScore getVehicleAllScore() {
        return vehicleAllScore;
    }

    public List<Comment> getVehicleAppraiseList() {
        return vehicleAppraiseList;
    }
}
