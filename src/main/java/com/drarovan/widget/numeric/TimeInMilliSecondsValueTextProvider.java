/*
 * Formats and parses millisecond durations; the "#.#" pattern keeps at most one decimal digit, so
 * 12.34 becomes "12.3 ms" when the label is requested.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

import java.text.DecimalFormat;

public class TimeInMilliSecondsValueTextProvider implements ValueTextProvider {

  @Override
  public String getDecoratedText(final double value) {
    return getValueText(value, false, true);
  }

  @Override
  public String getValueText(final double value, boolean limitedLength, boolean addUnitLabel) {
    String text = mFormat.format(value);
    if (addUnitLabel) {
      text = text + " ms";
    }
    return text;
  }

  @Override
  public double getValueFromText(final String text, double oldValue) throws ParseException {
    // Null or empty text reads as zero; otherwise each "ms" is removed and the rest trimmed, so
    // "12.5 ms" yields 12.5.
    if (text == null || text.isEmpty()) {
      return 0;
    }
    String numberPart = text.replace("ms", "").trim();

    return StringUtilities.parseDouble(numberPart);

  }

  // --- implementation ---

  private static final DecimalFormat mFormat = new DecimalFormat("#.#");

}
