/*
 * Collects assertion reports from a UTF-8 text file or a reader, one per line, and merges repeats
 * so that each distinct device, location, function and line number is kept once with a hit count.
 * The list and the map are filled together: the list keeps first-seen order, and the map finds
 * duplicates. Parsing again adds to what was already collected.
 */
package com.drarovan.base.debug;

import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.TextDecodingUtilities;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseIoProject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NitroAssertions {
  public void parseFile(final File file) throws IOException {
    parseFile(VFSFile.getRequired(file));
  }

  public void parseFile(final VFSFile file) throws IOException {
    final BufferedReader reader =
        new BufferedReader(TextDecodingUtilities.createReader(file.createUnbufferedInputStream(),
            StandardCharsets.UTF_8, LineEndingStyle.SAME));
    try {
      parseAssertions(reader);
    } finally {
      // Errors from closing are swallowed, so they never replace an exception thrown while
      // parsing.
      try {
        reader.close();
      } catch (final IOException ignore) {
      }
    }
  }

  public void parseAssertions(final BufferedReader reader) throws IOException {
    for (String line; (line = reader.readLine()) != null; ) {
      try {
        final NitroAssertion assertion = NitroAssertion.parseLine(line);

        // Example key: "dev1:src/a.c:main:42". The first report for a key is the one stored, and
        // later ones only raise its hit count.
        final String location =
            assertion.getDeviceName() + ":" +
            assertion.getLocation() + ":" +
            assertion.getFunctionName() + ":" +
            assertion.getLineNumber();
        final NitroAssertion existingAssertion = mLocationToAssertionMap.get(location);
        if (existingAssertion == null) {
          mLocationToAssertionMap.put(location, assertion);
          mAssertions.add(assertion);
        } else {
          existingAssertion.incrementHitCount();
        }

      } catch (final NitroAssertionParseException ex) {
        // The bad line is dropped, and reading continues with the next line.
        BaseIoProject.LOG.error("Error parsing Nitro assertion", ex);
      }
    }


  }

  /**
   * Read-only view of the live list, so later parsing shows through to anyone holding it.
   */
  public List<NitroAssertion> getAssertions() {
    return Collections.unmodifiableList(mAssertions);
  }

  private final List<NitroAssertion> mAssertions = new ArrayList<NitroAssertion>();
  private final Map<String, NitroAssertion> mLocationToAssertionMap = new HashMap<String, NitroAssertion>();

}
