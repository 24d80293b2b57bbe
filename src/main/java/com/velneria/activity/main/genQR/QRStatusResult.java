/*
 * Holds an audit status code and three license image URLs as public fields.
 */
package com.velneria.activity.main.genQR;

public class QRStatusResult {
    public int auditStatus;

    public String licensePositiveUrl;
    public String licenseNegativeUrl;
    public String licenseViceUrl;
}
