/*
 * Event object carrying a single boolean, set at construction and read through isISFROMECLICP.
 */
package com.zenmeno.instago.net.request;

public class ClipEvent {
    private boolean ISFROMECLICP;

    public ClipEvent(boolean ISFROMECLICP) {
        this.ISFROMECLICP = ISFROMECLICP;
    }

    public boolean isISFROMECLICP() {
        return ISFROMECLICP;
    }

    public void setISFROMECLICP(boolean ISFROMECLICP) {
        this.ISFROMECLICP = ISFROMECLICP;
    }
}
