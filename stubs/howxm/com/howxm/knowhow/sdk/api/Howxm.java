// Stand-in for Howxm (knowhow) user-feedback SDK (a device/service SDK that can't run here): only the members this app calls.
package com.howxm.knowhow.sdk.api;

import com.howxm.knowhow.sdk.model.Customer;

/** There is no feedback service here: the current user is only noted. */
public class Howxm {
    private static Customer customer;

    public static void identify(Customer current) {
        customer = current;
    }
}
