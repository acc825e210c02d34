/*
 * Lists three loop modes, and toXMLString gives the exact text the writer puts in the loop
 * element's mode attribute.
 */
package com.drarovan.multisample;

public enum LoopMode {
    OFF(0),
    LOOP(1),
    PING_PONG(2);

    private final int mId;

    private LoopMode(final int id) {
        mId = id;
    }

    public String toXMLString() {
        switch (this) {
            case OFF:
                return "off";
            case LOOP:
                return "loop";
            case PING_PONG:
                return "ping-pong";
            default:
                throw new IllegalStateException();
        }
    }
}
