/*
 * Counts live objects of some kind to catch leaks. Callers report each allocation and disposal,
 * the count is checked against a maximum, and optionally each live object's allocation stack trace
 * is kept so that the newest ones can be dumped when the count gets too high. Recording happens
 * only when Java assertions are enabled. The record methods are synchronized on the tracker, and
 * each disposal must match an earlier allocation of the same object.
 */
package com.drarovan.base.debug;

import com.drarovan.base.util.ExceptionUtilities;
import com.drarovan.projects.BaseUtilProject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ObjectLeakTracker {

  public ObjectLeakTracker(final String name, final int maxNumberOfObjects, final boolean shouldRecordAllocations) {
    mName = name;
    mMaxNumberOfObjects = maxNumberOfObjects;
    mShouldTrackAllocations = shouldRecordAllocations;
  }

  public ObjectLeakTracker(final String name, final int maxNumberOfObjects) {
    this(name, maxNumberOfObjects, false);
  }

  /**
   * The call sits inside an assert, so with assertions disabled nothing is recorded and the count
   * stays 0. The method always returns true so that it can itself be used inside an assert.
   */
  public boolean objectAllocated(final Object object) {
    assert BaseUtilProject.nick(recordObjectAllocation(object));
    return true;
  }

  public boolean objectDisposed(final Object object) {
    assert BaseUtilProject.nick(recordObjectDisposed(object));
    return true;
  }

  private synchronized boolean recordObjectAllocation(final Object object) {
    assert BaseUtilProject.nick(object != null);
    assert BaseUtilProject.nick(mObjectCount >= 0);
    ++mObjectCount;
    // Going over the maximum only trips this assertion; the object is still counted and tracked.
    assert BaseUtilProject.nick(mObjectCount <= mMaxNumberOfObjects);
    if (mShouldTrackAllocations) {
      if (mObjectAllocations == null) {
        // The map is created on the first tracked allocation and keeps insertion order. Its keys
        // use each object's equals and hashCode.
        mObjectAllocations = new LinkedHashMap<Object, String>();
      }
      mObjectAllocations.put(object, ExceptionUtilities.getStackTrace(new Throwable()));
    }
    return true;
  }

  public synchronized boolean recordObjectDisposed(final Object object) {
    assert BaseUtilProject.nick(object != null);
    assert BaseUtilProject.nick(mObjectCount > 0);
    --mObjectCount;
    if (mShouldTrackAllocations) {
      // With tracking on, disposing an object that was never recorded fails this check.
      final String stack = mObjectAllocations.remove(object);
      assert BaseUtilProject.nick(stack != null);
    }
    return true;
  }

  public String getName() {
    return mName;
  }

  public int getObjectCount() {
    return mObjectCount;
  }

  /**
   * Returns an empty string when fewer than limitForCount objects are live or when no stack traces
   * were recorded. Otherwise it returns a header followed by the newest traces.
   */
  public String getStackTracesOfOverAllocatedObjects(final int limitForCount, final int limitForNumStackTraces) {
    synchronized (this) {
      if (mObjectCount < limitForCount) {
        return "";
      }
      if (mObjectAllocations == null) {
        return "";
      }
      final StringBuilder s = new StringBuilder();
      s.append(mName);
      s.append(" exceeded limit of ");
      s.append(limitForCount);
      s.append("\n");
      List<String> allocations = List.copyOf(mObjectAllocations.values());
      // Keeps the newest entries: with 5 recorded traces and a limit of 2, subList(3, 5) keeps the
      // last two allocated.
      if (allocations.size() > limitForNumStackTraces) {
        allocations = allocations.subList(allocations.size() - limitForNumStackTraces, allocations.size());
      }

      for (final String stackTrace: allocations) {
        s.append(stackTrace);
        s.append("\n\n");
      }
      return s.toString();
    }
  }

  private final String mName;
  private final int mMaxNumberOfObjects;
  private int mObjectCount;
  private final boolean mShouldTrackAllocations;
  private Map<Object, String> mObjectAllocations;

}
