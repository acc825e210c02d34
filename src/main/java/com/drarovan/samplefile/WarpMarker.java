/*
 * Pairs a beat position with a time in seconds within the sample, and decides whether a marker can
 * be dropped because it lies close enough to the straight line between its neighbours.
 */
package com.drarovan.samplefile;

import com.drarovan.projects.BaseSoundProject;

public final class WarpMarker {
    private final double mSampleTimeSeconds;
    private final double mBeatTime;

    public static boolean isWarpMarkerRequired(
            WarpMarker before,
            WarpMarker current,
            WarpMarker after,
            double timeDifferenceThreshold) {
        // A missing neighbour means an end marker, which is always kept.
        if (before == null || after == null) {
            return true;
        }

        assert (BaseSoundProject.nick(current.getBeatTime() >= before.getBeatTime()));
        assert (BaseSoundProject.nick(current.getBeatTime() <= after.getBeatTime()));

        // The beat gaps to each neighbour become the weights for linear interpolation of the
        // expected time.
        final double dQN1 = current.getBeatTime() - before.getBeatTime();
        final double dQN2 = after.getBeatTime() - current.getBeatTime();

        // division by zero protection
        if (dQN1 == 0 || dQN2 == 0) {
            return true;
        }

        // Example: before at beat 0 and 0 s, after at beat 4 and 2 s, current at beat 1, so dQN1 =
        // 1, dQN2 = 3 and neutral = 0 + 2 * 1 / 4 = 0.5 s; a current time of 0.6 s with threshold
        // 0.05 gives a difference of 0.1, so it returns true.
        final double neutral =
                before.getSampleTimeSeconds() + (after.getSampleTimeSeconds() - before.getSampleTimeSeconds()) * dQN1 / (dQN1 + dQN2);

        final double difference = current.getSampleTimeSeconds() - neutral;
        return Math.abs(difference) > timeDifferenceThreshold;
    }

    public WarpMarker(double beatTime, double sampleTimeInSeconds) {
        // These non-negative checks run only when assertions are enabled.
        assert (BaseSoundProject.nick(beatTime >= 0));
        assert (BaseSoundProject.nick(sampleTimeInSeconds >= 0));
        mBeatTime = beatTime;
        mSampleTimeSeconds = sampleTimeInSeconds;
    }

    public double getSampleTimeSeconds() {
        return mSampleTimeSeconds;
    }

    public double getBeatTime() {
        return mBeatTime;
    }

    @Override
    public String toString() {
        return "WarpMarker[beatTime=" + mBeatTime + ",sampleTime=" + mSampleTimeSeconds + "]";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;

        if (obj == null || !(obj instanceof WarpMarker other))
            return false;

        return this.mBeatTime == other.mBeatTime && this.mSampleTimeSeconds == other.mSampleTimeSeconds;
    }

    @Override
    public int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, so values that equals treats as equal hash alike.
        return 31 * Double.hashCode(mBeatTime + 0.0) + Double.hashCode(mSampleTimeSeconds + 0.0);
    }
}
