/*
 * Holds one sample zone's settings: the source file and its path within the multisample, playback
 * range and loop points, gain and tuning, and key, velocity and select ranges with crossfades,
 * plus group, trigger, transpose and label data. Both constructors set the same wide default
 * ranges, and the fields are then filled through plain setters. validate() repairs the three
 * low/high range pairs in place, and checkInvariant() asserts those ranges together with non-null
 * logic, loop mode and source file. A loader should therefore set the source file and loop mode
 * and call validate() before checkInvariant().
 */
package com.drarovan.multisample;

import com.drarovan.base.util.MathUtils;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseSoundProject;

public class Zone {
    /**
     * Fixed at construction and has no setter, so a zone built with the no-argument constructor
     * keeps an empty path.
     */
    private final String mPathInMultiSample;

    private VFSFile mSourceFile;
    private double mKeytrack;

    private double mGain;
    private double mFineTune;

    private boolean mReverse;
    private double mSampleStart;
    private double mSampleStop;

    private LoopMode mLoopMode;
    private double mLoopStart;
    private double mLoopStop;
    private double mLoopFade;
    /**
     * Key, velocity and select values are signed bytes holding -128..127; validate() and
     * checkInvariant() restrict them to 0..127.
     */
    private byte mRootKey;

    private byte mLowKey;
    private byte mHighKey;

    private byte mLowKeyCrossfade;
    private byte mHighKeyCrossfade;

    private byte mLowVelocity;
    private byte mHighVelocity;

    private byte mLowVelocityCrossfade;
    private byte mHighVelocityCrossfade;

    private byte mLowSelect;
    private byte mHighSelect;

    private byte mLowSelectCrossfade;
    private byte mHighSelectCrossfade;

    /**
     * Requires a non-empty path and a source file. Fields not set here keep Java defaults (low key
     * 0, crossfades 0, gain 0, no loop mode). mZoneLogic is the exception: its initializer runs
     * before this body and gives ALWAYS_PLAY.
     */
    public Zone(String pathInMultiSample, VFSFile sourceFile, byte rootKey) {
        assert BaseSoundProject.volker(pathInMultiSample != null);
        assert BaseSoundProject.volker(!(pathInMultiSample.isEmpty()));
        assert BaseSoundProject.volker(sourceFile != null);

        mPathInMultiSample = pathInMultiSample;
        mSourceFile = sourceFile;
        mRootKey = rootKey;

        // Start with the widest ranges: keys 0..127, velocities 1..127, selects 0..127.
        mHighKey = 127;
        mLowVelocity = 1;
        mHighVelocity = 127;

        mLowSelect = 0;
        mHighSelect = 127;

        // -1 is the only negative value that setGroup also accepts, and every new zone starts with
        // it.
        mGroup = -1;
    }

    /**
     * Builds a placeholder with an empty path and no source file. setSourceFile must be called
     * before checkInvariant, or its source-file assertion fails.
     */
    public Zone() {
        mPathInMultiSample = "";
        mSourceFile = null;

        mRootKey = 0;

        mHighKey = 127;
        mLowVelocity = 1;
        mHighVelocity = 127;

        mLowSelect = 0;
        mHighSelect = 127;

        mGroup = -1;
    }

    /**
     * The only way to supply a file after the no-argument constructor; no null check is made here.
     */
    public void setSourceFile(VFSFile sourceFile) {
        mSourceFile = sourceFile;
    }

    public String getPathInMultiSample() {
        return mPathInMultiSample;
    }
    
    public VFSFile getSourceFile() {
        return mSourceFile;
    }

    public boolean getReverse() {
        return mReverse;
    }

    public void setReverse(boolean reverse) {
        mReverse = reverse;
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

    /**
     * Null until setLoopMode is called.
     */
    public LoopMode getLoopMode() {
        return mLoopMode;
    }

    public void setLoopMode(LoopMode loopMode) {
        mLoopMode = loopMode;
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

    public void setLoopFade(double loopFade) {
        mLoopFade = loopFade;
    }

    public double getLoopFade() {
        return mLoopFade;
    }

    public byte getRootKey() {
        return mRootKey;
    }

    public void setRootKey(byte rootKey) {
        mRootKey = rootKey;
    }

    public byte getLowKey() {
        return mLowKey;
    }

    public void setLowKey(byte lowKey) {
        mLowKey = lowKey;
    }

    public byte getHighKey() {
        return mHighKey;
    }

    public void setHighKey(byte highKey) {
        mHighKey = highKey;
    }

    public byte getLowKeyCrossfade() {
        return mLowKeyCrossfade;
    }

    public void setLowKeyCrossfade(byte lowKeyCrossfade) {
        mLowKeyCrossfade = lowKeyCrossfade;
    }

    public byte getHighKeyCrossfade() {
        return mHighKeyCrossfade;
    }

    public void setHighKeyCrossfade(byte highKeyCrossfade) {
        mHighKeyCrossfade = highKeyCrossfade;
    }

    public byte getLowVelocity() {
        return mLowVelocity;
    }

    public void setLowVelocity(byte lowVelocity) {
        mLowVelocity = lowVelocity;
    }

    public byte getHighVelocity() {
        return mHighVelocity;
    }

    public void setHighVelocity(byte highVelocity) {
        mHighVelocity = highVelocity;
    }

    public byte getLowVelocityCrossfade() {
        return mLowVelocityCrossfade;
    }

    public void setLowVelocityCrossfade(byte lowVelocityCrossfade) {
        mLowVelocityCrossfade = lowVelocityCrossfade;
    }

    public byte getHighVelocityCrossfade() {
        return mHighVelocityCrossfade;
    }

    public void setHighVelocityCrossfade(byte highVelocityCrossfade) {
        mHighVelocityCrossfade = highVelocityCrossfade;
    }

    public byte getLowSelect() {
        return mLowSelect;
    }

    public void setLowSelect(byte lowSelect) {
        mLowSelect = lowSelect;
    }

    public byte getHighSelect() {
        return mHighSelect;
    }

    public void setHighSelect(byte highSelect) {
        mHighSelect = highSelect;
    }

    public byte getLowSelectCrossfade() {
        return mLowSelectCrossfade;
    }

    public void setLowSelectCrossfade(byte lowSelectCrossfade) {
        mLowSelectCrossfade = lowSelectCrossfade;
    }

    public byte getHighSelectCrossfade() {
        return mHighSelectCrossfade;
    }

    public void setHighSelectCrossfade(byte highSelectCrossfade) {
        mHighSelectCrossfade = highSelectCrossfade;
    }

    public double getKeytrack() {
        return mKeytrack;
    }

    public void setKeytrack(double keytrack) {
        mKeytrack = keytrack;
    }

    /**
     * Index must be 0, 1 or 2, the length of mZoneParameter; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setZoneParameter(int index, double value) {
        mZoneParameter[index] = value;
    }

    public double getZoneParameter(int index) {
        return mZoneParameter[index];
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

    public int getGroup() {
        return mGroup;
    }

    public void setGroup(int group) {
        assert BaseSoundProject.nick(group == -1 || group >= 0);
        mGroup = group;
    }

    /**
     * Declared after its accessors but initialized before any constructor body runs, so
     * setZoneParameter works right after construction. checkInvariant expects exactly three
     * entries.
     */
    private final double[] mZoneParameter = new double[3];

    public ZoneLogic getZoneLogic() {
        return mZoneLogic;
    }

    public void setZoneLogic(ZoneLogic zoneLogic) {
        mZoneLogic = zoneLogic;
    }

    /**
     * Defaults to ALWAYS_PLAY, so checkInvariant's non-null logic assertion holds unless
     * setZoneLogic(null) is called.
     */
    private ZoneLogic mZoneLogic = ZoneLogic.ALWAYS_PLAY;
    private int mGroup;
    private boolean mTriggerOnRelease;
    private String mLabel;
    private int mTranspose;
    /**
     * Stored alongside mLoopFade; nothing in this class reads it to convert mLoopFade.
     */
    private boolean mLoopCrossfadeIsInSeconds;

    public void setTriggerOnRelease(boolean isRelease) {
        mTriggerOnRelease = isRelease;
    }

    public boolean triggerOnRelease() {
        return mTriggerOnRelease;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setTranspose(int transpose) {
        mTranspose = transpose;
    }

    public int getTranspose() {
        return mTranspose;
    }

    public void setLoopCrossfadeIsInSeconds(boolean loopCrossfadeIsInSeconds) {
        mLoopCrossfadeIsInSeconds = loopCrossfadeIsInSeconds;
    }

    public boolean isLoopCrossfadeIsInSeconds() {
        return mLoopCrossfadeIsInSeconds;
    }

    /**
     * Repairs ranges in place rather than rejecting them. Each key, velocity and select value is
     * pinned to 0..127, then any high bound below its low bound is raised to the low one. For
     * example, low key 60 with high key 40 becomes 60..60, a single key. The root key is pinned
     * but not compared with the key range, and crossfades, loop points and sample points are left
     * untouched.
     */
    public void validate() {
        // Given a byte's -128..127 range, only a negative value can lie outside 0..127 here.
        mRootKey = (byte) MathUtils.pinToRange(mRootKey, 0, 127);
        mLowKey = (byte) MathUtils.pinToRange(mLowKey, 0, 127);
        mHighKey = (byte) MathUtils.pinToRange(mHighKey, 0, 127);
        // Pin first, then compare, so the raised high bound is already in range.
        if (mHighKey < mLowKey) {
            mHighKey = mLowKey;
        }
        mLowVelocity = (byte) MathUtils.pinToRange(mLowVelocity, 0, 127);
        mHighVelocity = (byte) MathUtils.pinToRange(mHighVelocity, 0, 127);
        if (mHighVelocity < mLowVelocity) {
            mHighVelocity = mLowVelocity;
        }
        mLowSelect = (byte) MathUtils.pinToRange(mLowSelect, 0, 127);
        mHighSelect = (byte) MathUtils.pinToRange(mHighSelect, 0, 127);
        if (mHighSelect < mLowSelect) {
            mHighSelect = mLowSelect;
        }
    }

    /**
     * Checks what validate() establishes, plus non-null zone logic, loop mode and source file.
     * Neither constructor sets a loop mode, so setLoopMode must be called first.
     */
    public void checkInvariant() {
        assert BaseSoundProject.claes(mZoneLogic != null);

        assert BaseSoundProject.claes(mLoopMode != null);

        assert BaseSoundProject.claes(mSourceFile != null);

        assert BaseSoundProject.claes(mRootKey >= 0 && mRootKey < 128);

        assert BaseSoundProject.claes(mLowKey >= 0 && mLowKey < 128);
        assert BaseSoundProject.claes(mHighKey >= 0 && mHighKey < 128);
        assert BaseSoundProject.claes(mHighKey >= mLowKey);

        assert BaseSoundProject.claes(mLowVelocity >= 0 && mLowVelocity < 128);
        assert BaseSoundProject.claes(mHighVelocity >= 0 && mHighVelocity < 128);
        assert BaseSoundProject.claes(mHighVelocity >= mLowVelocity);

        assert BaseSoundProject.claes(mLowSelect >= 0 && mLowSelect < 128);
        assert BaseSoundProject.claes(mHighSelect >= 0 && mHighSelect < 128);
        assert BaseSoundProject.claes(mHighSelect >= mLowSelect);

        assert BaseSoundProject.claes(mZoneParameter != null && mZoneParameter.length == 3);
    }
}
