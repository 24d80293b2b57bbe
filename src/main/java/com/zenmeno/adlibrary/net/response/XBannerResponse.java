/*
 * Extends BaseResponse with one banner data payload, read and written through the data accessors.
 */
package com.zenmeno.adlibrary.net.response;

import com.zenmeno.instago.net.result.BaseResponse;

public class XBannerResponse extends BaseResponse {
    public XBannerDataBean getData() {
        return data;
    }

    public void setData(XBannerDataBean data) {
        this.data = data;
    }

    private XBannerDataBean data;
}
