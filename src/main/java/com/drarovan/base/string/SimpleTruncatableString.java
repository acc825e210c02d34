/*
 * Wraps a fixed string whose only shorter form is the base class's cut.
 */
package com.drarovan.base.string;

public class SimpleTruncatableString extends TruncatableString {
  public SimpleTruncatableString (String value) {
    mValue = value;
  }

  @Override
  public String get () {
    return mValue;
  }

  @Override
  public String doGetLimited (int maxChars) {
    // The full value; getLimited cuts it to the limit.
    return mValue;
  }

  @Override
  protected boolean isSameAs (TruncatableString o) {
    final SimpleTruncatableString other = (SimpleTruncatableString)o;
    return mValue.equals (other.mValue);
  }

  private final String mValue;
}
