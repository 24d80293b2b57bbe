/*
 * Identifies the vehicle, and optionally the picture seat, for a driving licence photo upload.
 */
package com.zenmeno.instago.net.request;

/**
 * 上传行驶证照片
 */

public class CommitDrivingImageRequest {
    private String goloVehId;
    private String vehPicSeat;
    /**
     * Leaves vehPicSeat null; use the two-argument constructor or setVehPicSeat to give it a
     * value.
     */
    public CommitDrivingImageRequest(String goloVehId) {
        this.goloVehId = goloVehId;
    }

    public CommitDrivingImageRequest(String goloVehId, String vehPicSeat) {
        this.goloVehId = goloVehId;
        this.vehPicSeat = vehPicSeat;
    }

    public String getGoloVehId() {
        return goloVehId;
    }

    public void setGoloVehId(String goloVehId) {
        this.goloVehId = goloVehId;
    }

    public String getVehPicSeat() {
        return vehPicSeat;
    }

    public void setVehPicSeat(String vehPicSeat) {
        this.vehPicSeat = vehPicSeat;
    }
}
