/*
 * Event object carrying one boolean flag, fixed at construction, changeable via its setter and
 * shown by toString.
 */
package com.zenmeno.instago.carInfo;

public class EfenceListEvent {

    private boolean ISFROMEBOOK;


    public boolean isISFROMEBOOK() {
        return ISFROMEBOOK;
    }

    public void setISFROMEBOOK(boolean ISFROMEBOOK) {
        this.ISFROMEBOOK = ISFROMEBOOK;
    }

    public EfenceListEvent(boolean ISFROMEBOOK) {
        this.ISFROMEBOOK = ISFROMEBOOK;
    }

    @Override
    public String toString() {
        return "EfenceListEvent{" +
                "ISFROMEBOOK=" + ISFROMEBOOK +
                '}';
    }
}
