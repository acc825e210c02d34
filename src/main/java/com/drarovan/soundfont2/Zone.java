/*
 * Links one sample to a key range and a velocity range; all values are fixed at construction, and
 * the name and root key fall back to "" and 0 when the zone has no sample.
 */
package com.drarovan.soundfont2;

import com.drarovan.soundfont2.Soundfont2FileInfo.Sample;

public class Zone
{
    /**
     * Package-private, so zones are built only within this package.
     */
    Zone(Sample sample, byte lowKey, byte highKey, byte lowVel, byte highVel)
    {
        mSample = sample;
        mLowKey = lowKey;
        mHighKey = highKey;
        mLowVel = lowVel;
        mHighVel = highVel;
    }

    public Sample getSample()
    {
        return mSample;
    }

    public String getName()
    {
        return mSample != null ? mSample.getName() : "";
    }

    public int getRootKey()
    {
        return mSample != null ? mSample.getRootKey() : 0;
    }

    public byte getLowKey()
    {
        return mLowKey;
    }

    public byte getHighKey()
    {
        return mHighKey;
    }

    public byte getLowVel()
    {
        return mLowVel;
    }

    public byte getHighVel()
    {
        return mHighVel;
    }

    // Members
    final Sample mSample;
    final byte mLowKey, mHighKey, mLowVel, mHighVel;
}
