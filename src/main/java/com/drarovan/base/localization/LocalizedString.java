/*
 * Holds a provider, a key and format parameters, and looks up the text only when get is called,
 * requiring the key to be present. Because each call repeats the lookup, later changes in the
 * provider show up. Equality and hashing cover all three fields, with the parameters compared
 * deeply, so two instances whose nested argument arrays have equal contents are equal.
 */
package com.drarovan.base.localization;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Supplier;

public class LocalizedString implements Supplier<String>
{
   public LocalizedString (final LocalizationProvider localizationProvider, final String keyName,
      final Object... params)
   {
      mLocalizationProvider = localizationProvider;
      mKeyName = keyName;
      mParams = params;
   }
   
   public LocalizationProvider getLocalizationProvider()
   {
      return mLocalizationProvider;
   }
   
   public String getKeyName()
   {
      return mKeyName;
   }
   
   public Object [] getParams()
   {
      return mParams;
   }
   
   @Override
   public String get()
   {
      return mLocalizationProvider.getLocalizedText(mKeyName, true, mParams);
   }

   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = 1;
      result = prime * result + Arrays.deepHashCode(mParams);
      result = prime * result + Objects.hash(mKeyName, mLocalizationProvider);
      return result;
   }

   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (getClass() != obj.getClass())
         return false;
      LocalizedString other = (LocalizedString) obj;
      return Objects.equals(mKeyName, other.mKeyName) && Objects.equals(mLocalizationProvider, other.mLocalizationProvider)
         && Arrays.deepEquals(mParams, other.mParams);
   }
   
   private final LocalizationProvider mLocalizationProvider;
   private final String mKeyName;
   private final Object[] mParams;
}
