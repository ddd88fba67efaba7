/**
 * Stand-in for the UnifyPay plugin's UnifyPayRequest (not served by Maven Central): the payment
 * channel and the channel's pay data (JSON text).
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {

    public static final String CHANNEL_WEIXIN = "01";
    public String payChannel;
    public String payData;
}
