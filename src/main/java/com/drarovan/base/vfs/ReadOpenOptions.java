/*
 * Read-side open options on top of OpenOptions: a start offset, a fingerprint request flag and the
 * set of FileInfoField values the caller wants.
 */
package com.drarovan.base.vfs;

import com.drarovan.projects.BaseVfsCoreProject;

import java.util.EnumSet;

public class ReadOpenOptions extends OpenOptions {

    public long getOffset() {
        return mOffset;
    }

    /**
     * Offsets must be non-negative; the field defaults to 0.
     */
    public void setOffset(long offset) {
        assert BaseVfsCoreProject.nick(offset >= 0);
        mOffset = offset;
    }

    public boolean wantsFingerprint() {
        return mWantsFingerprint;
    }

    public void setWantsFingerprint(boolean wantsFingerprint) {
        mWantsFingerprint = wantsFingerprint;
    }

    /**
     * Returns the live set, so callers add fields to it directly.
     */
    public EnumSet<FileInfoField> getFieldsInterestedIn() {
        return mFieldsInterestedIn;
    }

    @Override
    public ReadOpenOptions clone() {
        // The clone gets its own copy of the set, so later changes to either object's set don't
        // reach the other.
        ReadOpenOptions result = (ReadOpenOptions)super.clone();
        result.mFieldsInterestedIn = EnumSet.copyOf(mFieldsInterestedIn);
        return result;
    }

    private EnumSet<FileInfoField> mFieldsInterestedIn = EnumSet.noneOf(FileInfoField.class);
    private long mOffset;
    private boolean mWantsFingerprint;
}
