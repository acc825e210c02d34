/*
 * Lists two zone playback logics and gives each the text form used in XML.
 */
package com.drarovan.multisample;

public enum ZoneLogic {
    ALWAYS_PLAY(0),
    ROUND_ROBIN(1);

    private final int mId;

    private ZoneLogic(final int id) {
        mId = id;
    }

    /**
     * The default case throws only for a constant that has no case.
     */
    public String toXMLString() {
        switch(this) {
            case ALWAYS_PLAY:
                return "always-play";
            case ROUND_ROBIN:
                return "round-robin";
            default:
                throw new IllegalStateException();
        }
    }
}
