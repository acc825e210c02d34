/*
 * Holds one assertion report parsed from a tab-separated line, plus a hit count that
 * NitroAssertions raises when the same location shows up again. parseLine checks the field count
 * and the line number and throws NitroAssertionParseException for either problem. All other fields
 * are kept as plain strings.
 */
package com.drarovan.base.debug;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

public class NitroAssertion {

  public static NitroAssertion parseLine(final String line) throws NitroAssertionParseException {
    final String[] parts = StringUtilities.separateString(line, "\t");
    // Exactly six fields are required: device, location, function, line number, condition and
    // message.
    if (parts.length != 6) {
      throw new NitroAssertionParseException("Incorrect number of assertion parts in line " + line);
    }
    int i = 0;
    final String deviceName = parts[i++];
    final String location = parts[i++];
    final String functionName = parts[i++];
    int lineNumber;
    try {
      lineNumber = StringUtilities.parseInt(parts[i++]);
    } catch (final ParseException ex) {
      // A non-numeric line field such as "abc" is reported with the ParseException as its cause.
      throw new NitroAssertionParseException("Cannot parse line number", ex);
    }
    final String condition = parts[i++];
    final String message = parts[i++];
    return new NitroAssertion(deviceName, location, functionName, lineNumber, condition, message);
  }

  public NitroAssertion(final String deviceName, final String location, final String functionName, final int lineNumber,
      final String condition, final String message) {
    mDeviceName = deviceName;
    mLocation = location;
    mFunctionName = functionName;
    mLineNumber = lineNumber;
    mCondition = condition;
    mMessage = message;
    // A new report counts as one hit, so a location seen three times ends with a hit count of 3.
    mHitCount = 1;
  }

  public String getDeviceName() {
    return mDeviceName;
  }

  public String getLocation() {
    return mLocation;
  }

  public String getFunctionName() {
    return mFunctionName;
  }

  public int getLineNumber() {
    return mLineNumber;
  }

  public String getCondition() {
    return mCondition;
  }

  public String getMessage() {
    return mMessage;
  }

  public int getHitCount() {
    return mHitCount;
  }

  public void incrementHitCount() {
    ++mHitCount;
  }

  private final String mDeviceName;
  private final String mLocation;
  private final String mFunctionName;
  private final int mLineNumber;
  private final String mCondition;
  private final String mMessage;
  private int mHitCount;

}
