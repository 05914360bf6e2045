/*
 * Payment outcome codes, one per result, telling success, failure and cancel apart.
 */
package com.zaltabex.libbasecoreui.constants;

/** Codes carried by {@link com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity}. */
public class EventBusConstants {
    public static final int PAY_SUCCESS = 1001;
    public static final int PAY_FAIL = 1002;
    public static final int PAY_CANCEL = 1003;
}
