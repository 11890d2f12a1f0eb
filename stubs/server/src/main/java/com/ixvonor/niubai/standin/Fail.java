/* Part of the stand-in backend (see StandInServer): an error answer, {"flag":"error","message":...,"data":...}. */
package com.ixvonor.niubai.standin;

public class Fail extends RuntimeException {
    final Object data;

    public Fail(String message) {
        this(message, "");
    }

    public Fail(String message, Object data) {
        super(message);
        this.data = data;
    }
}
