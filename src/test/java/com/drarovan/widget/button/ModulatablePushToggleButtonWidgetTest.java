package com.drarovan.widget.button;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ModulatablePushToggleButtonWidgetTest {

   static {
      // No GUIApplication event thread here, so the widgets' assertions are off.
      ModulatablePushToggleButtonWidgetTest.class.getClassLoader().setPackageAssertionStatus("com.drarovan.widget", false);
   }

   /** Counts the restyles; the real one needs the application's widget theme, which this test does not have. */
   private static class RecordingButton extends ModulatablePushToggleButtonWidget {
      int mRestyleCount;

      @Override
      protected void configureFromStyle() {
         ++mRestyleCount;
      }
   }

   @Test
   void switchingTheModulationFlagsAfterTheModulatedValueReappliesTheStyle() {
      final RecordingButton button = new RecordingButton();

      button.setModulatedValue(true);
      assertEquals(1, button.mRestyleCount);
      button.setShouldDrawModulatedValue(true);
      assertEquals(2, button.mRestyleCount);
      button.setHasModulations(true);
      assertEquals(3, button.mRestyleCount);
   }
}
