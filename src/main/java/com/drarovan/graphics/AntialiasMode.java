/*
 * Antialiasing choices for rendering: default, none, grayscale or subpixel.
 */
package com.drarovan.graphics;

public enum AntialiasMode {
   DEFAULT,

   NONE,

   GRAY,

   SUBPIXEL
}
