/*
 * Checks ValueTextProvider implementations that turn numbers into display text and parse text
 * back. They cover plain decimals, integers, times in seconds and milliseconds, and sizes in MB
 * with unit switching. Also covered: parse errors, rounding that carries into minutes, the sign on
 * negative times, and the text range that excludes a unit.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.geom.IntRange;
import com.drarovan.base.util.ParseException;

import org.junit.jupiter.api.Test;

import java.text.DecimalFormat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ValueTextProviderTest {

   @Test
   void defaultAndIntegerProvidersFormatAndParse() throws ParseException {
      final ValueTextProvider decimal = DefaultValueTextProvider.getInstance();
      // 3.14159 is shown with three decimals and a leading space. The decorated form adds the
      // "Value: " prefix.
      assertEquals(" 3.142", decimal.getValueText(3.14159, true, true));
      assertEquals("Value:  3.142", decimal.getDecoratedText(3.14159));
      assertEquals(2.25, decimal.getValueFromText("2.25", 0.0));

      final ValueTextProvider integer = IntegerValueTextProvider.getInstance();
      // 2.5 is shown rounded to 3, and parsing "2.6" also rounds, to 3.0.
      assertEquals("3", integer.getValueText(2.5, true, true));
      assertEquals(3.0, integer.getValueFromText("2.6", 0.0));
   }

   @Test
   void malformedTextIsAParseError() {
      assertThrows(ParseException.class, () -> DefaultValueTextProvider.getInstance().getValueFromText("abc", 1.0));
      assertThrows(ParseException.class, () -> TimeInSecondsValueTextProvider.getInstance().getValueFromText("1:x5", 1.0));
   }

   @Test
   void timeInSecondsReadsAndWritesMinutesAndFractions() throws ParseException {
      final ValueTextProvider time = TimeInSecondsValueTextProvider.getInstance();
      // 75.5 s is 1 minute 15.5 seconds. With the first flag false it shows three decimals, and
      // with it true, two. −65 s shows as −1:05.
      assertEquals("1:15.500", time.getValueText(75.5, false, false));
      assertEquals("1:15.50", time.getValueText(75.5, true, false));
      assertEquals("-1:05", time.getValueText(-65, false, false));
      // 1 × 3600 + 2 × 60 + 3.5 = 3723.5 seconds.
      assertEquals(3723.5, time.getValueFromText("1:02:03.5", 0.0));
      assertEquals(75.25, time.getValueFromText("1:15.25", 0.0));
   }

   @Test
   void timeInSecondsCarriesAFractionRoundedUpToAWholeSecond() {
      // 59.9996 s rounds to a whole 60 s, which must carry into the minutes as 1:00 rather than
      // appear as 0:60.
      assertEquals("1:00", TimeInSecondsValueTextProvider.getInstance().getValueText(59.9996, false, false));
   }

   @Test
   void timeInSecondsReadsANegativeTimeAsPrintedWithTheSignOnlyBeforeItsLeadingField() throws ParseException {
      final ValueTextProvider time = TimeInSecondsValueTextProvider.getInstance();
      // The sign applies to the whole value: −(65 + 0.5) = −65.5, not −60 + 5.5. A leading zero
      // field, as in −0:05, keeps the sign too.
      assertEquals(-65.5, time.getValueFromText("-1:05.5", 0.0));
      assertEquals(-5.0, time.getValueFromText("-0:05", 0.0));
   }

   @Test
   void sizeInMBSwitchesUnitsBothWays() throws ParseException {
      final ValueTextProvider size = new SizeInMBValueTextProvider(new DecimalFormat("#"));
      // Units step by 1024: 0.5 MB is 512 KB and 2048 MB is 2 GB. Parsing accepts a lowercase "k"
      // and a unit with no space.
      assertEquals("512 KB", size.getValueText(0.5, false, true));
      assertEquals("2 GB", size.getValueText(2048, false, true));
      assertEquals(0.5, size.getValueFromText("512k", 0.0));
      assertEquals(2048.0, size.getValueFromText("2GB", 0.0));
   }

   @Test
   void editingTextKeepsTheUnitAndSelectsOnlyTheNumber() throws ParseException {
      final ValueTextProvider milliseconds = new TimeInMilliSecondsValueTextProvider();
      // The editing text is the number followed by its unit.
      final String text = milliseconds.getValueTextForEditing(12.5);
      assertEquals("12.5 ms", text);
      // The range 0 to 4 spans only "12.5", so selecting it leaves the " ms" unit untouched.
      final IntRange range = milliseconds.getTextRangeWithoutUnit(text);
      assertEquals(0, range.getMinimum());
      assertEquals(4, range.getMaximum());
      assertEquals(12.5, milliseconds.getValueFromText(text, 0.0));
      // "-Inf" gives no range, so there is no number part to select.
      assertNull(milliseconds.getTextRangeWithoutUnit("-Inf"));
   }
}
