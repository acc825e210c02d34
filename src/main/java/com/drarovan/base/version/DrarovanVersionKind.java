/*
 * Release stages, ranked by declaration order when versions are compared, each with the label that
 * version strings print and parse; RELEASE's label is empty.
 */
package com.drarovan.base.version;

public enum DrarovanVersionKind {

    ALPHA("Alpha"),

    BETA("Beta"),

    RELEASE_CANDIDATE("RC"),

    RELEASE("");

    @Override
    public String toString () {
        return mText;
    }

    private DrarovanVersionKind (final String text) {
        mText = text;
    }

    private final String mText;
}
