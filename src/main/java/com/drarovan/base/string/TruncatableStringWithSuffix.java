/*
 * Appends a fixed suffix to another truncatable string and, when limited, shortens the wrapped
 * string so the suffix stays whole.
 */
package com.drarovan.base.string;

public class TruncatableStringWithSuffix extends TruncatableString {
  public TruncatableStringWithSuffix (TruncatableString string, String suffix) {
    mString = string;
    mSuffix = suffix;
  }

  @Override
  public String get () {
    return mString.get () + mSuffix;
  }

  @Override
  protected String doGetLimited (int maxChars) {
    // Leaves room for the suffix: wrapping "Reverb" with suffix "ms" at a limit of 4 limits the
    // inner string to 2 and gives "Rems".
    if (maxChars >= mSuffix.length ())
      return mString.getLimited (maxChars - mSuffix.length ()) + mSuffix;

    // The suffix alone; getLimited then cuts it to maxChars.
    return mSuffix;
  }

  @Override
  protected boolean isSameAs (TruncatableString o) {
    final TruncatableStringWithSuffix other = (TruncatableStringWithSuffix)o;

    return mString.equals (other.mString) && mSuffix.equals (other.mSuffix);
  }

  private final TruncatableString mString;
  private final String mSuffix;
}
