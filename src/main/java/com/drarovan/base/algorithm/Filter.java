/*
 * Moving average over an array where output k sums inputs k - offset through k + M - offset - 1,
 * clipped to the array bounds, then divides by M.
 */
package com.drarovan.base.algorithm;

public class Filter
{
    public static double[] movingAverageCentered(final double[] input, final int M)
    {
        // Offset M / 2 places the window around k; e.g. M 5 sums k-2 through k+2.
        return movingAverage(input, M, M / 2);
    }

    public static double[] movingAverage(final double[] input, final int M, final int offset)
    {
        final double[] output = new double[input.length];
        final double scale = 1.0 / M;
        for(int k = 0; k < input.length; ++k)
        {
            // Near the edges fewer than M values are summed but the scale stays 1/M, so all-ones
            // input with centered M 3 gives 2/3 at index 0.
            final int a = Math.max(0, k - offset);
            final int b = Math.min(k + M - offset - 1, input.length - 1);
            double sum = 0;
            for(int j = a; j <= b; ++j)
            {
                sum += input[j];
            }
            output[k] = sum * scale;
        }
        return output;
    }
}
