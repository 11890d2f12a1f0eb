/*
 * Holds a single what string, set by the constructor and replaceable later through setWhat.
 */
package com.ixvonor.niubai.event;

public class OrderGoodEvent {
    String what;

    public String getWhat() {
        return what;
    }

    public void setWhat(String what) {
        this.what = what;
    }

    public OrderGoodEvent(String what) {
        this.what = what;
    }
}
