/*
 * Event object for the order list, built either for a cancellation (a type plus an order number)
 * or for a refresh flag.
 */
package com.velneria.activity.main;

public class OrderListCancleEvent {
    private String orderNo;
    /**
     * Stays false when the type-and-order constructor is used.
     */
    private boolean ISREFRESH;
    private int type;
    /**
     * Type codes for the event; the refresh constructor leaves type at 0, which matches neither
     * code.
     */
    public final  static int TYPE_ORDER_CANCEL=11;
    public final static  int TYPE_RENEW_CANCEL=22;
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OrderListCancleEvent(int type,String orderNo) {
        this.orderNo = orderNo;
        this.type=type;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Leaves orderNo null and type at 0, so receivers must check the refresh flag before reading
     * them.
     */
    public OrderListCancleEvent(boolean ISREFRESH) {
        this.ISREFRESH = ISREFRESH;
    }

    public boolean isISREFRESH() {
        return ISREFRESH;
    }

    public void setISREFRESH(boolean ISREFRESH) {
        this.ISREFRESH = ISREFRESH;
    }
}
