/*
 * SIMD instruction-set levels, parsed case-insensitively by constant name; null or unknown text
 * throws.
 */
package com.drarovan.cpp_framework;

public enum SIMD {
   NONE, SSE41, AVX2, NEON;

   public static SIMD fromString(String text) throws IllegalArgumentException {
      if (text == null) {
         throw new IllegalArgumentException("Undefined SIMD");
      }
      return SIMD.valueOf(text.toUpperCase());
   }

}
