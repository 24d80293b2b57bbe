/*
 * Holds the same steward entries as NewStewardResponse, reusing its nested DataBean type.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

/**
 * 车管家列表
 */
public class StewardListResponse {
    private List<NewStewardResponse.DataBean> data;

    public List<NewStewardResponse.DataBean> getData() {
        return data;
    }
}
