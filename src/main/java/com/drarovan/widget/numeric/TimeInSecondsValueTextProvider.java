/*
 * Formats a seconds value as minutes and seconds with up to three fraction digits, e.g. 75.25
 * becomes "1:15.250". It parses "s", "m:s" or "h:m:s" text back into seconds. One shared instance
 * is handed out by getInstance, and formatting never folds minutes into hours.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

public class TimeInSecondsValueTextProvider implements ValueTextProvider {

  public static TimeInSecondsValueTextProvider getInstance() {
    return INSTANCE;
  }

  // --- ValueTextProvider

  @Override
  public String getDecoratedText(final double value) {
    return getValueText(value, false, false);
  }

  @Override
  public String getValueText(final double value, boolean limitedLength, boolean addUnitLabel) {
    final double absoluteValue = Math.abs(value);
    // Rounding to whole thousandths first makes 59.9996 carry over into "1:00" instead of showing
    // 60 seconds.
    final long totalThousandths = Math.round(absoluteValue * 1000);
    long seconds = totalThousandths / 1000;
    long minutes = seconds / 60;
    seconds -= minutes * 60;
    StringBuilder stringBuilder = new StringBuilder();
    if (value < 0.0) {
      stringBuilder.append('-');
    }
    stringBuilder.append(minutes);
    stringBuilder.append(':');
    if (Math.abs(seconds) < 10) {
      stringBuilder.append('0');
    }
    stringBuilder.append(seconds);

    int thousandthSeconds = (int) (totalThousandths % 1000);

    if (thousandthSeconds != 0) {
      stringBuilder.append('.');
      if (Math.abs(thousandthSeconds) < 100) {
        stringBuilder.append('0');
      }
      if (Math.abs(thousandthSeconds) < 10) {
        stringBuilder.append('0');
      }
      int trimmedThousands = thousandthSeconds;
      // With limitedLength, a single trailing zero is dropped: 250 thousandths print as ".25", 50
      // as ".05", but 200 as ".20", since only one division by ten happens.
      if (limitedLength && (trimmedThousands % 10) == 0) {
        trimmedThousands = trimmedThousands / 10;
      }
      stringBuilder.append(trimmedThousands);
    }

    return stringBuilder.toString();
  }

  @Override
  public double getValueFromText(final String string, double oldValue) throws ParseException {
    double value = 0.0;
    int hundredth;
    // The sign comes from the whole text and is applied once at the end, while the leading field
    // is parsed with Math.abs. This way "-1:30" gives -90 rather than -(-60 + 30).
    final boolean negative = string.trim().startsWith("-");

    // The fraction is scaled by its digit count, so ".25" and ".250" both add 0.25.
    int start = string.lastIndexOf('.');

    int end = string.length();
    if (start >= 0) {
      final String fraction = string.substring(start + 1);
      hundredth = StringUtilities.parseInt(fraction);
      // Scale by the number of digits after the decimal point
      value += hundredth / Math.pow(10.0, fraction.length());
      end = start;
    }
    // Each colon found while scanning leftward from the current end peels off the next larger
    // unit: "1:15.25" gives 15 seconds plus 1 minute, 75.25 in total.
    start = string.lastIndexOf(':', end - 1);
    if (start >= 0) {
      int seconds = StringUtilities.parseInt(string.substring(start + 1, end));
      value += seconds;
      end = start;
      start = string.lastIndexOf(':', end - 1);

      if (start >= 0) {
        int minutes = StringUtilities.parseInt(string.substring(start + 1, end));
        value += minutes * 60;
        end = start;
        // The leftmost remaining text is read as hours, at 3600 seconds each.
        int hours = Math.abs(StringUtilities.parseInt(string.substring(0, end)));
        value += hours * 60 * 60;
      } else {
        int minutes = Math.abs(StringUtilities.parseInt(string.substring(0, end)));
        value += minutes * 60;
      }
    } else {
      int seconds = Math.abs(StringUtilities.parseInt(string.substring(0, end)));
      value += seconds;
    }
    return negative ? -value : value;
  }

  // --- implementation ---

  private static final TimeInSecondsValueTextProvider INSTANCE = new TimeInSecondsValueTextProvider();

}
