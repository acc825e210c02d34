/*
 * Describes one sample file used by a multisample: its path inside the archive and its source
 * file, both fixed at construction, plus mutable playback settings. The settings are start and
 * stop points, loop enable and bounds, root key, keytrack, gain, fine tune and round robin. Fields
 * not set by the constructor start at Java defaults, zero or false.
 */
package com.drarovan.multisample;

import static com.drarovan.projects.BaseSoundProject.nick;

import com.drarovan.base.vfs.VFSFile;

public class SampleResource {
    /**
     * The path must be non-null and non-empty and the source file non-null; these are assert
     * statements, so they are checked only when assertions are enabled.
     */
    public SampleResource(String pathInMultiSample, VFSFile sourceFile, byte rootKey) {
        assert nick(pathInMultiSample != null);
        assert nick(!pathInMultiSample.isEmpty());
        assert nick(sourceFile != null);
        mPathInMultiSample = pathInMultiSample;
        mSourceFile = sourceFile;
        mRootKey = rootKey;
    }

    public String getPathInMultiSample() {
        return mPathInMultiSample;
    }

    public VFSFile getSourceFile() {
        return mSourceFile;
    }

    public double getSampleStart() {
        return mSampleStart;
    }

    public void setSampleStart(double sampleStart) {
        mSampleStart = sampleStart;
    }

    public double getSampleStop() {
        return mSampleStop;
    }

    public void setSampleStop(double sampleStop) {
        mSampleStop = sampleStop;
    }

    public boolean isLoopEnable() {
        return mLoopEnable;
    }

    public void setLoopEnable(boolean loopEnable) {
        mLoopEnable = loopEnable;
    }

    public double getLoopStart() {
        return mLoopStart;
    }

    public void setLoopStart(double loopStart) {
        mLoopStart = loopStart;
    }

    public double getLoopStop() {
        return mLoopStop;
    }

    public void setLoopStop(double loopStop) {
        mLoopStop = loopStop;
    }

    public byte getRootKey() {
        return mRootKey;
    }

    public void setRootKey(byte rootKey) {
        mRootKey = rootKey;
    }

    public boolean isKeytrack() {
        return mKeytrack;
    }

    public void setKeytrack(boolean keytrack) {
        mKeytrack = keytrack;
    }

    public double getGain() {
        return mGain;
    }

    public void setGain(double gain) {
        mGain = gain;
    }

    public double getFineTune() {
        return mFineTune;
    }

    public void setFineTune(double fineTune) {
        mFineTune = fineTune;
    }

    public byte getRoundRobin() {
        return mRoundRobin;
    }

    public void setRoundRobin(byte roundRobin) {
        mRoundRobin = roundRobin;
    }

    /**
     * Final, so a resource keeps the same path and source for its whole life.
     */
    private final String mPathInMultiSample;
    private final VFSFile mSourceFile;

    private boolean mKeytrack;
    private double mGain;
    private double mFineTune;

    private double mSampleStart;
    private double mSampleStop;

    private boolean mLoopEnable;
    private double mLoopStart;
    private double mLoopStop;

    /**
     * Stored as a Java byte, so the signed range is -128 to 127.
     */
    private byte mRootKey;

    private byte mRoundRobin;
}
