/*
 * Hands out one AssertionChecker per JavaProject, creating it on the first request and returning
 * the cached one afterwards. Lookup and creation happen under a lock on the map, so concurrent
 * first requests for the same project still get the same checker.
 */
package com.drarovan.base.debug;

import com.drarovan.base.JavaProject;

import java.util.HashMap;
import java.util.Map;

public class DefaultAssertionCheckerFactory implements AssertionCheckerFactory {

  protected DefaultAssertionCheckerFactory() {}

  @Override
  public AssertionChecker getAssertionChecker(final JavaProject module) {
    assert module != null;
    synchronized (mModuleToAssertionCheckerMap) {
      AssertionChecker assertionChecker = mModuleToAssertionCheckerMap.get(module);
      if (assertionChecker == null) {
        assertionChecker = createAssertionChecker(module);
        assert assertionChecker != null;
        mModuleToAssertionCheckerMap.put(module, assertionChecker);
      }
      return assertionChecker;
    }
  }

  /**
   * Subclasses may override this to supply another checker. It is called at most once per project
   * key, while the map lock is held, and it must not return null.
   */
  protected AssertionChecker createAssertionChecker(final JavaProject module) {
    return new AssertionChecker(module);
  }

  private final Map<JavaProject, AssertionChecker> mModuleToAssertionCheckerMap = new HashMap<>();
}
