/*
 * Adapts a double-valued source into a text value: each recomputation asks the supplied
 * ValueTextProvider for text with limited length and the unit label both requested.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.adapt.string.ValueToStringValue;

public class StringToValueTextProvidedValue extends ValueToStringValue<Double> {

  public StringToValueTextProvidedValue(final NumericValue<Double> source,
      ValueTextProvider valueTextProvider) {
    super(source);
    mValueTextProvider = valueTextProvider;
  }

  @Override
  protected String calculateValue(final Double value) {
    return mValueTextProvider.getValueText(value, true, true);
  }

  private final ValueTextProvider mValueTextProvider;

}
