package com.zenmeno.instago.authentication;

/**
 * Older name of the driving licence success screen; it is NewDriverSuccessActivity.
 */
public class dep_DriverLicenseCertificationSuccessActivity extends NewDriverSuccessActivity {
}
