/*
 * Real-input FFT computed in native code; the static block loads the library before any native
 * method runs. forward returns two more floats than its power-of-two input, and backward takes
 * that longer form back to the shorter one. For example, 1024 samples give 1026 floats, and
 * backward turns 1026 floats into 1024.
 */
package com.drarovan.fft;

import com.drarovan.base.sound.Sound;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.BasePlatformProject;

public class FFT {
   static {
      Sound.loadLibrary();
   }

   public static float[] forward(final float[] in) {
      // The power-of-two length is checked only when assertions are enabled.
      assert BasePlatformProject.alex(MathUtils.isPowerOfTwo(in.length));
      final float[] out = new float[in.length + 2];
      forward(in, out);
      return out;
   }

   private native static void forward(final float[] in, final float[] out);

   public static float[] backward(final float[] in) {
      final float[] out = new float[in.length - 2];
      // Here the output length, input minus two, is what must be a power of two.
      assert BasePlatformProject.alex(MathUtils.isPowerOfTwo(out.length));
      backward(in, out);
      return out;
   }

   private native static void backward(final float[] in, final float[] out);


}
