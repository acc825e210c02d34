/*
 * Shows values as whole numbers, rounding them with Math.round in both directions. The length and
 * unit-label flags are ignored, the old value plays no part in parsing, and one shared instance is
 * handed out.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

/**
 * A value text provider which shows all values as integer values.
 */
public class IntegerValueTextProvider implements ValueTextProvider
{
   @Override
   public String getDecoratedText(final double value)
   {
      // Prefixes the plain integer text, so 7.4 gives "Value: 7".
      return "Value: " + getValueText (value, true, true);
   }

   @Override
   public String getValueText(final double value, final boolean limitedLength, final boolean addUnitLabel)
   {
      // Rounds half up, so 2.5 gives 3, -2.5 gives -2, and NaN gives 0.
      final int integerValue = (int) Math.round (value);
      return String.valueOf (integerValue);
   }

   /**
    * Shared instance of this provider.
    */
   private static final IntegerValueTextProvider INSTANCE = new IntegerValueTextProvider ();

   /**
    * Returns the same stateless instance on every call.
    */
   public static ValueTextProvider getInstance()
   {
      return INSTANCE;
   }

   @Override
   public double getValueFromText(final String text, final double oldValue) throws ParseException
   {
      // Parses the text and rounds the result, so "4.6" yields 5.0 whatever oldValue was.
      return Math.round (StringUtilities.parseDouble (text));
   }
}
