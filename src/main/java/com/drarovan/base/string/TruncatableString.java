/*
 * Base for display strings that have a full form from get and a length-limited form from
 * getLimited. A subclass's doGetLimited may return a shorter variant or any text at all, because
 * getLimited cuts the result to maxChars. Equality needs the exact same runtime class before
 * isSameAs is called, so each subclass's cast in isSameAs only sees its own class.
 */
package com.drarovan.base.string;

import static com.drarovan.projects.BaseUtilProject.nick;

public abstract class TruncatableString {
  /**
   * isSameAs can return true here because equals has already required the other object to be this
   * same anonymous class.
   */
  public static final TruncatableString EMPTY = new TruncatableString () {
    @Override
    protected boolean isSameAs (TruncatableString other) {
      return true;
    }

    @Override
    protected String doGetLimited (int maxChars) {
      return "";
    }

    @Override
    public String get () {
      return "";
    }
  };

  public abstract String get ();

  public final String getLimited (int maxChars) {
    assert nick (maxChars > 0);

    final String limited = doGetLimited (maxChars);
    // Enforces the limit whatever the subclass returned, e.g. "Off" with a limit of 2 becomes
    // "Of".
    if (limited.length () > maxChars)
      return limited.substring (0, maxChars);

    return limited;
  }

  protected abstract String doGetLimited (int maxChars);

  protected abstract boolean isSameAs (TruncatableString other);

  @Override
  public String toString () {
    return get ();
  }

  @Override
  public boolean equals (Object obj) {
    if (obj == this)
      return true;

    if (obj == null || obj.getClass () != getClass ())
      return false;

    return isSameAs ((TruncatableString)obj);
  }
}
