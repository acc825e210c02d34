package com.drarovan.base.sound;

public class TempoUtilities
{
    /**
     * Converts seconds to beat times at a given tempo.
     */
    public static double secondsToBeats(double seconds, double beatsPerMinute)
    {
        return seconds * (beatsPerMinute / 60);
    }

    /**
     * Converts beat times to seconds at a given tempo.
     */
    public static double beatsToSeconds(double beats, double beatsPerMinute)
    {
        return beats / (beatsPerMinute / 60);
    }

    /**
     * Calculates a tempo from changes in sample and beat times.
     */
    public static double calculateBeatsPerMinute(double beatTimeDelta, double sampleTimeDelta)
    {
        return 60 * beatTimeDelta / sampleTimeDelta;
    }
}
