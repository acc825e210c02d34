/*
 * Shows a whole percentage from 0 to 100 as a number followed by a percent sign.
 */
package com.drarovan.base.string;

import static com.drarovan.projects.BaseUtilProject.nick;

public class PercentageTruncatableString extends TruncatableString {
  public PercentageTruncatableString (int value) {
    assert nick (value >= 0 && value <= 100);

    mValue = value;
  }

  @Override
  public String get () {
    return String.valueOf (mValue) + "%";
  }

  @Override
  public String doGetLimited (int maxChars) {
    // There is no shorter form, so a limit below the full width cuts the end: "100%" with a limit
    // of 3 becomes "100".
    return get ();
  }

  @Override
  protected boolean isSameAs (TruncatableString o) {
    final PercentageTruncatableString other = (PercentageTruncatableString)o;
    return mValue == other.mValue;
  }

  private final int mValue;
}
