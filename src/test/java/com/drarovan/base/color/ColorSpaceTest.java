package com.drarovan.base.color;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ColorSpaceTest {

   @Test
   void sRGBFromLinearEncodesAndToLinearDecodes() {
      // Linear 0.214 is shown as sRGB 0.5, and sRGB 0.5 decodes back to linear 0.214.
      assertEquals(0.5, ColorSpace.SCREEN_sRGB.fromLinear(0.214), 0.001);
      assertEquals(0.214, ColorSpace.SCREEN_sRGB.toLinear(0.5), 0.001);
   }
}
