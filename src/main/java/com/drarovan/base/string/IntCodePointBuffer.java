/*
 * Keeps a growable array of Unicode code points whose first mLength slots are the live contents;
 * the rest of the array is spare capacity. Insert grows the array through ensureCapacity, shifts
 * the tail right and copies new points in, while delete slides the tail left and shrinks the
 * length. Clear only resets the length, so the array and its capacity are reused. Substring builds
 * a String straight from the stored code points.
 */
package com.drarovan.base.string;

import static com.drarovan.projects.BaseUtilProject.nick;

public class IntCodePointBuffer extends CodePointBuffer {
  /**
   * A zero capacity still works, because ensureCapacity takes the larger of double the size and
   * the needed size: 0 * 2 = 0, so a 3-point insert makes an array of 3.
   */
  public IntCodePointBuffer (int initCapacity) {
    mCodePoints = new int[initCapacity];
    mLength = 0;
  }

  @Override
  public void clear () {
    mLength = 0;
  }

  @Override
  public int charAt (int offset) {
    assert nick (offset >= 0 && offset < mLength);

    return mCodePoints[offset];
  }

  @Override
  public void setCharAt (int offset, int codePoint) {
    assert nick (offset >= 0 && offset < mLength);
    assert nick (isValid (codePoint));

    mCodePoints[offset] = codePoint;
  }

  @Override
  public void delete (int start, int end) {
    assert nick (start >= 0 && start < mLength);
    assert nick (end >= start && end <= mLength);
    final int deleteLength = end - start;

    if (deleteLength == 0)
      return;

    assert nick (deleteLength > 0);
    // A range that reaches the end needs no copying, only a shorter length.
    if (end == mLength) // Deleting to the end.
      mLength = start;
    else {
      final int lengthToEnd = mLength - end;
      assert nick (lengthToEnd > 0);

      int destIndex = start;
      int sourceIndex = end;

      // Copies from low to high indexes, which works on the overlapping range because the
      // destination is always below the source; e.g. length 5, delete(1, 3) moves slots 3 and 4 to
      // 1 and 2 and leaves length 3.
      for (int i = 0; i < lengthToEnd; ++i) {
        mCodePoints[destIndex] = mCodePoints[sourceIndex];
        ++destIndex;
        ++sourceIndex;
      }

      mLength -= deleteLength;
    }
  }

  @Override
  public void insert (int offset, int[] codePoints) {
    assert nick (offset >= 0 && offset <= mLength); // Allowed to insert at the end too.
    assert nick (isValid (codePoints));

    if (codePoints.length == 0)
      return;

    // Must grow before shifting so the shifted tail has room.
    ensureCapacity (mLength + codePoints.length);
    if (offset == mLength) // Inserting at the end.
    {
      assert nick (mCodePoints.length > mLength);

      // The ensureCapacity call above guarantees the array is longer than mLength here.
      System.arraycopy (codePoints, 0, mCodePoints, offset, codePoints.length);
    }
    else {
      assert nick (offset < mLength);

      final int lengthToEnd = mLength - offset;
      assert nick (lengthToEnd > 0);

      // Shift the code points after the insertion position.
      System.arraycopy (mCodePoints, offset, mCodePoints, offset + codePoints.length, lengthToEnd);

      // Copy the new code points into place.
      System.arraycopy (codePoints, 0, mCodePoints, offset, codePoints.length);
    }

    mLength += codePoints.length;
  }

  private void ensureCapacity (int minCapacity) {
    final int capacity = mCodePoints.length;
    if (capacity >= minCapacity)
      return; // Capacity is good already.

    // Doubling keeps repeated inserts cheap: capacity 4 needing 5 gets 8, needing 9 gets 9; only
    // the mLength live entries are copied.
    final int[] newCodePoints = new int[Math.max (capacity * 2, minCapacity)];
    System.arraycopy (mCodePoints, 0, newCodePoints, 0, mLength);
    mCodePoints = newCodePoints;
  }

  @Override
  public int length () {
    assert nick (mLength >= 0);

    return mLength;
  }

  @Override
  public String substring (int start, int end) {
    assert nick (end >= start);
    final int length = end - start;
    assert nick (length >= 0);

    if (length == 0)
      return "";

    // Code points above the 16-bit range become surrogate pairs, so the String can be longer than
    // length.
    return new String (mCodePoints, start, length);
  }

  private int[] mCodePoints;
  private int mLength;
}
