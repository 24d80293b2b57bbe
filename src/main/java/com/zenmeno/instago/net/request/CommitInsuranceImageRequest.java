/*
 * Holds one private vehicle id, goloVehId, for an insurance photo upload.
 */
package com.zenmeno.instago.net.request;

/**
 * 上传保单照片接口
 */

public class CommitInsuranceImageRequest {
    private String goloVehId;
}
