/*
 * Reads assertion reports line by line, turns each into a CPPAssertion and merges repeats so that
 * each distinct process, file and line is kept once with a hit count. Lines that fail to parse are
 * logged and skipped, while read errors from the reader reach the caller. The list and the map are
 * filled together, and the list keeps first-seen order for getAssertions and toString.
 */
package com.drarovan.base.debug;

import com.drarovan.projects.BaseIoProject;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CPPAssertions {

  public void parseAssertions(final BufferedReader reader) throws IOException {
    for (String line; (line = reader.readLine()) != null; ) {
      try {
        final CPPAssertion assertion = CPPAssertion.parseLine(line);
        addAssertion(assertion);
      } catch (final CPPAssertionParseException ex) {
        BaseIoProject.LOG.error("Error parsing C++ assertion", ex);
      }
    }
  }

  /**
   * The key joins process, file and line with colons, e.g. "server:foo.cpp:42". A later line with
   * the same key only raises the stored entry's hit count, and the later line's other fields are
   * dropped.
   */
  private void addAssertion(final CPPAssertion assertion) {
    final String location =
        assertion.getProcessName() + ":" + assertion.getFileName() + ":" + assertion.getLineNumber();
    final CPPAssertion existingAssertion = mLocationToAssertionMap.get(location);
    if (existingAssertion == null) {
      mLocationToAssertionMap.put(location, assertion);
      mAssertions.add(assertion);
    } else {
      existingAssertion.incrementHitCount();
    }
  }

  public List<CPPAssertion> getAssertions() {
    return Collections.unmodifiableList(mAssertions);
  }

  public int getAssertionCount() {
    return mAssertions.size();
  }

  @Override
  public String toString() {
    final StringBuilder s = new StringBuilder();
    for (final CPPAssertion assertion: mAssertions) {
      s.append(assertion);
      s.append('\n');
    }
    return s.toString();
  }

  private final List<CPPAssertion> mAssertions = new ArrayList<CPPAssertion>();
  private final Map<String, CPPAssertion> mLocationToAssertionMap = new HashMap<String, CPPAssertion>();

}
