/*
 * Shows a boolean as the fixed text "On" or "Off", using only the two shared instances ON and OFF
 * that get(boolean) hands out, since the constructor is private.
 */
package com.drarovan.base.string;

public class OnOrOffTruncatableString extends TruncatableString {
  public static OnOrOffTruncatableString get (boolean value) {
    return value ? ON : OFF;
  }

  private OnOrOffTruncatableString (boolean isOn) {
    mIsOn = isOn;
  }

  @Override
  public String get () {
    return mIsOn ? "On" : "Off";
  }

  @Override
  public String doGetLimited (int maxChars) {
    // No shorter form exists; the base getLimited cuts the text instead, so a limit of 2 turns
    // "Off" into "Of".
    return get ();
  }

  @Override
  protected boolean isSameAs (TruncatableString o) {
    final OnOrOffTruncatableString other = (OnOrOffTruncatableString)o;
    return mIsOn == other.mIsOn;
  }

  private final boolean mIsOn;
  public static OnOrOffTruncatableString ON = new OnOrOffTruncatableString (true);
  public static OnOrOffTruncatableString OFF = new OnOrOffTruncatableString (false);
}
