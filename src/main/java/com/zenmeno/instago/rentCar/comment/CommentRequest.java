/*
 * Holds one review submission as public string fields, filled by CommentActivity before posting.
 */
package com.zenmeno.instago.rentCar.comment;

public class CommentRequest {
    public String stewardComId;
    public String orderNo;
    public String scoreContent;
    public String carConditionScore;
    public String shopServiceScore;
    public String carCleanScore;
    public String labelStr;
    public String valuator;

}
