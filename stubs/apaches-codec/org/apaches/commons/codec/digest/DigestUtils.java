// Stand-in for org.apaches.commons.codec, a renamed copy of commons-codec (a library not served by the registry): only the members this app calls.
package org.apaches.commons.codec.digest;

/** Hands each member on to commons-codec's DigestUtils, which the registry serves. */
public class DigestUtils {
    /** The MD5 digest of the UTF-8 bytes of data, as 32 lower-case hex digits. */
    public static String md5Hex(String data) {
        return org.apache.commons.codec.digest.DigestUtils.md5Hex(data);
    }
}
