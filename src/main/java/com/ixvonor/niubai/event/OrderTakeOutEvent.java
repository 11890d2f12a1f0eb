/*
 * Holds a single what string, given at construction and replaceable later through setWhat.
 */
package com.ixvonor.niubai.event;

public class OrderTakeOutEvent {
    String what;

    public String getWhat() {
        return what;
    }

    public void setWhat(String what) {
        this.what = what;
    }

    public OrderTakeOutEvent(String what) {
        this.what = what;
    }
}
