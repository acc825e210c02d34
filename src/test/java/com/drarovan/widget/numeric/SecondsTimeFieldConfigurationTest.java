/*
 * Checks how the seconds field configuration formats a time in seconds when seconds are the
 * largest field and a remainder field follows.
 */
package com.drarovan.widget.numeric;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SecondsTimeFieldConfigurationTest {

   @Test
   void secondsAsTheLargestFieldKeepTheWholeMinutes() {
      final SecondsTimeFieldConfiguration configuration = new SecondsTimeFieldConfiguration(
         SecondsTimeFieldConfiguration.TimeField.SECONDS, SecondsTimeFieldConfiguration.TimeField.REMAINDER);
      // 125 seconds stays 125 rather than wrapping to 5, since no minutes field takes the whole
      // minutes.
      assertEquals("125.", configuration.getFieldValue(125.0, 0));
   }

   @Test
   void aMillisecondStoredAHairBelowIsNotDropped() {
      final SecondsTimeFieldConfiguration configuration = new SecondsTimeFieldConfiguration(
         SecondsTimeFieldConfiguration.TimeField.SECONDS, SecondsTimeFieldConfiguration.TimeField.REMAINDER);
      // 1.001 has no exact binary form and is stored just below it, yet the remainder must still
      // read 001, not 000.
      assertEquals("001", configuration.getFieldValue(1.001, 1));
   }
}
