package com.drarovan.samplefile;

import com.drarovan.projects.BaseSoundProject;

import java.io.File;

public class OverviewFileUtilities
{
    /**
     * Samples louder than this are clipped when encoding as a byte.
     */
    private static final float MAX_UNCLIPPED_SAMPLE_VALUE = 16;

    /**
     * Example name: minmax-256-2. A channel count of 1 also names the summed file of a
     * multichannel source.
     */
    public static String getOverviewFileName(int resolution, int numberOfChannels)
    {
        return "minmax-" + resolution +  "-" + numberOfChannels;
    }

    public static File getOverviewFile(File parentDirectory, int resolution, int numberOfChannels)
    {
        return new File(parentDirectory, getOverviewFileName(resolution, numberOfChannels));
    }

    public static int minSampleToOverviewByte(float sampleValue)
    {
        // Clamping to 0 means a block whose minimum is positive encodes as byte 0.
        return minOrMaxSampleToOverviewByte(Math.min(sampleValue, 0));
    }

    public static int maxSampleToOverviewByte(float sampleValue)
    {
        return minOrMaxSampleToOverviewByte(Math.max(sampleValue, 0));
    }

    public static float overviewByteToMinValue(int minOverviewByte)
    {
        // The min value is the negated max value for the same byte, so both bytes share one scale.
        assert BaseSoundProject.nick(minOverviewByte >= 0 && minOverviewByte <= 255);

        return -overviewByteToMaxValue(minOverviewByte);
    }

    public static float overviewByteToMaxValue(int maxOverviewByte)
    {
        assert BaseSoundProject.nick(maxOverviewByte >= 0 && maxOverviewByte <= 255);

        if (maxOverviewByte == 0)
            return 0;

        // This inverts the encoding by squaring the normalised byte. Example: byte 255 gives 16,
        // and byte 128 gives (128/255)^2 * 16 ≈ 4.03.
        float x = maxOverviewByte * (1.0f / 255.0f);

        x *= x;

        return x * MAX_UNCLIPPED_SAMPLE_VALUE;
    }

    /**
     * Divides the sample's magnitude by MAX_UNCLIPPED_SAMPLE_VALUE, clips it to 1, takes the square root and
     * scales it to 0 - 255.
     */
    private static int minOrMaxSampleToOverviewByte(float sampleValue)
    {
        // Taking the square root gives more of the byte range to quiet values.
        int intValue = (int)(255.0 * Math.sqrt(Math.min(1, Math.abs(sampleValue) / MAX_UNCLIPPED_SAMPLE_VALUE )));

        // Example: a sample of 1.0 gives 255 * sqrt(1/16) = 63.75, truncated to 63. A magnitude of
        // 16 or more gives 255.
        assert BaseSoundProject.nick(intValue >= 0);
        assert BaseSoundProject.nick(intValue <= 255);

        return intValue;
    }
}
