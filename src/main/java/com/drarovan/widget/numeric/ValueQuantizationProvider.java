/*
 * Contract for mapping a value onto its quantized counterpart.
 */
package com.drarovan.widget.numeric;

public interface ValueQuantizationProvider {

  public double quantizeValue(final double value);

}
