/*
 * Wraps a mnemonic built from bytes decoded with the platform default charset, and exposes it
 * read-only.
 */
package com.zenmeno.instago.crypto;

public class Credentials {

    private final String mnemonic;

    private Credentials(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public String getMnemonic() {
        return mnemonic;
    }


    public static Credentials create(byte[] words) {
        return new Credentials(new String(words));
    }
}
