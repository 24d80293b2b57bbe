package com.zenmeno.instago.authentication;

/**
 * Older name of the driving licence upload screen, still started by the order and web screens;
 * it is NewDriverActivity.
 */
public class dep_DriverLicenseCertificationActivity extends NewDriverActivity {
}
