/*
 * Shows a sample count together with its duration in milliseconds and parses either form back into
 * a whole sample count. The duration comes from a sample-rate value that is read again on every
 * call, so later rate changes show up at once. When the rate is zero or less, only the integer
 * count is shown and parsed. The long/short flag chosen at construction picks between two layouts;
 * the limitedLength and addUnitLabel arguments do not change the output.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.values.NumericValue;

import java.util.Locale;

public class TimeInSamplesWithMillisecondDisplayValueTextProvider implements ValueTextProvider {

  public TimeInSamplesWithMillisecondDisplayValueTextProvider(final String title,
      final NumericValue sampleRate, boolean longLength) {
    mTitle = title;
    mSampleRate = sampleRate;
    mLongLength = longLength;
  }

  // --- ValueTextProvider

  @Override
  public String getDecoratedText(final double samples) {
    return mTitle + ": " + getValueText(samples, false, true);
  }

  @Override
  public String getValueText(final double samples, boolean limitedLength, boolean addUnitLabel) {
    // Example at a rate of 48000: 480 samples give 10.00 ms, shown as "10.00ms (480)" in short
    // form or "480 samples / 10.00 ms" in long form.
    final int samplesAsInt = (int) Math.round(samples);
    if (hasValidSampleRate()) {
      double milliseconds = samplesToMilliseconds(samplesAsInt);
      if (!mLongLength) {
        return
            String.format(Locale.ENGLISH, "%.2fms (%d)", milliseconds, samplesAsInt);
      } else {
        return String
            .format(Locale.ENGLISH, "%d samples / %.2f ms", samplesAsInt, milliseconds);
      }
    } else if (!mLongLength) {
      return String.format(Locale.ENGLISH, "%d", samplesAsInt);
    } else {
      return String.format(Locale.ENGLISH, "%d samples", samplesAsInt);
    }
  }

  private boolean hasValidSampleRate() {
    return mSampleRate.getDoubleValue() > 0.0;
  }

  @Override
  public double getValueFromText(final String string, double oldValue) throws ParseException {
    // Text containing a point or comma, or ending in "ms", is read as milliseconds, with commas
    // turned into points; "10ms" at 48000 yields round(10 × 0.001 × 48000) = 480 samples.
    if (hasValidSampleRate() && (string.contains(".") || string.contains(",") || string
        .endsWith("ms"))) {
      final double milliseconds =
          StringUtilities.parseDouble(string.replace(",", ".").replace("ms", ""));
      return Math.round(milliseconds * 0.001 * mSampleRate.getDoubleValue());
    }
    return StringUtilities.parseInt(string);
  }

  @Override
  public String getValueTextForEditing(double value) {
    // Editing shows only the rounded count, which has no millisecond markers and so parses back
    // through parseInt.
    final int samplesAsInt = (int) Math.round(value);
    return String.format(Locale.ENGLISH, "%d", samplesAsInt);
  }

  // --- implementation ---

  private double samplesToMilliseconds(int samples) {
    return samples * (1.0 / mSampleRate.getDoubleValue()) * 1000.0;
  }

  private final String mTitle;
  private final NumericValue mSampleRate;
  private final boolean mLongLength;

}
