/*
 * Interface for the text conversions of a numeric widget. Implementers supply the three abstract
 * conversions. The defaults build the editing text from getValueText and find the numeric part of
 * a text by scanning for digits.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.geom.IntRange;
import com.drarovan.base.util.ParseException;

/**
 * Converts the value of a numeric widget to text and back: the short text shown in the widget,
 * the decorated text of its tooltip, the text offered for editing, and the value read back from
 * edited text.
 */
public interface ValueTextProvider {

  /**
   * The text of the tooltip and hover info, for example "Value: 3".
   */
  public String getDecoratedText(final double value);

  /**
   * The value as text; limitedLength asks for a short form, addUnitLabel for the unit after the
   * number.
   */
  public String getValueText(final double value, boolean limitedLength, boolean addUnitLabel);

  /**
   * Reads a value back from text typed by the user. oldValue is the widget's current value, which
   * a provider may return for text it does not accept.
   *
   * @throws ParseException when the text is no valid value.
   */
  public double getValueFromText(final String text, double oldValue) throws ParseException;

  /**
   * The text put into the edit popup: the full value with its unit.
   */
  public default String getValueTextForEditing(final double value) {
    return getValueText(value, false, true);
  }

  /**
   * The part of text that holds the number, without a unit after it: from the first
   * non-blank character up to the last digit, so "+6.0 dB" gives 0..4. Null, meaning the whole
   * text, when the text holds no digit.
   */
  public default IntRange getTextRangeWithoutUnit(final String text) {
    // Scans back from the end past every non-digit, so end stops just after the last digit. For
    // "12 kHz" it stops at 2.
    int end = text.length();
    while (end > 0 && !Character.isDigit(text.charAt(end - 1))) {
      end--;
    }
    if (end == 0) {
      // An empty text also returns null here, and returning early keeps the next loop from calling
      // charAt on a text with no digit.
      return null;
    }
    int start = 0;
    // This loop stops at the digit found above at the latest, so it cannot run off the text. A
    // leading sign such as "+" is kept, because it is not whitespace.
    while (Character.isWhitespace(text.charAt(start))) {
      start++;
    }
    return new IntRange(start, end);
  }

}
