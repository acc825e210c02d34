/*
 * Stores an explicit end location for tokens that span several characters, while Token keeps the
 * start location.
 */
package com.drarovan.base.json.scanner;

import com.drarovan.projects.BaseJsonScannerProject;

/**
 * A json token representation.
 *
 */
public abstract class MultiCharToken extends Token {
    protected MultiCharToken(Location startLocation, Location endLocation) {
        super(startLocation);

        assert BaseJsonScannerProject.nick(endLocation != null);
        // The end offset may equal the start offset, which covers a one-character span.
        assert BaseJsonScannerProject.nick(endLocation.getOffset() >= startLocation.getOffset());

        mEndLocation = endLocation;
    }

    @Override
    public Location getEndLocation() {
        return mEndLocation;
    }

    private final Location mEndLocation;
}
