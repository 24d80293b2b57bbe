/*
 * Wraps a list of TrafficBean so it can travel in an Android Parcel, writing the list in
 * writeToParcel and rebuilding it in the Parcel constructor.
 */
package com.zenmeno.instago.net.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TrafficListBean implements Parcelable {

    private List<TrafficBean> data;

    public List<TrafficBean> getData() {
        return data;
    }

    public void setData(List<TrafficBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.data);
    }

    public TrafficListBean() {
    }

    /**
     * Starts from a fresh ArrayList because readList appends into the list it is given; the
     * TrafficBean class loader lets the parcel recreate elements of that type.
     */
    protected TrafficListBean(Parcel in) {
        this.data = new ArrayList<TrafficBean>();
        in.readList(this.data, TrafficBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrafficListBean> CREATOR = new Parcelable.Creator<TrafficListBean>() {
        @Override
        public TrafficListBean createFromParcel(Parcel source) {
            return new TrafficListBean(source);
        }

        @Override
        public TrafficListBean[] newArray(int size) {
            return new TrafficListBean[size];
        }
    };
}
