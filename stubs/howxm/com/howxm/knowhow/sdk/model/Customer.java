// Stand-in for Howxm (knowhow) user-feedback SDK (a device/service SDK that can't run here): only the members this app calls.
package com.howxm.knowhow.sdk.model;

/** The user the feedback SDK is told about. */
public class Customer {
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
