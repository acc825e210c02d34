package com.drarovan.base.values.adapt;

import com.drarovan.base.values.simple.SimpleInt32Value;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

/**
 * A value computed from a settable value by a function, as the latency label's text is.
 */
class FunctionValueTest {

   @Test
   void aWriterThatAsksWhetherItMaySetDoesNotThrow() {
      final StringFunctionValue<Integer> text = new SimpleInt32Value(5).toStringValue(latency -> latency + " ms");

      assertDoesNotThrow(() -> {
         if (text.isSettable()) {
            text.setValue("7 ms");
         }
      });
   }
}
