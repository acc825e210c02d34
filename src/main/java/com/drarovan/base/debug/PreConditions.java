/*
 * Static argument checks that throw PreConditionFailedException when a condition fails and return
 * silently otherwise. The message names either the parameter or the file. The int and double
 * overloads follow the same rules. paramName must be non-empty, but that is checked only by
 * assertions.
 */
package com.drarovan.base.debug;

import com.drarovan.projects.BaseUtilProject;

import java.io.File;

public final class PreConditions {

  public static void notNull(final String paramName, final Object param) {
    assert BaseUtilProject.nick(paramName != null);
    assert BaseUtilProject.nick(!paramName.isEmpty());
    if (param == null) {
      throw new PreConditionFailedException(paramName + " cannot be null");
    }
  }

  public static void inRange(final String paramName, final int value, final int minValueInclusive,
      final int maxValueInclusive) {
    assert BaseUtilProject.nick(paramName != null);
    assert BaseUtilProject.nick(!paramName.isEmpty());
    assert BaseUtilProject.nick(minValueInclusive <= maxValueInclusive);
    // Passes when min <= value <= max; inRange("count", 5, 1, 3) throws "count must be in range
    // 1...3".
    if (!(value < minValueInclusive || value > maxValueInclusive)) {
      return;
    }
    throw new PreConditionFailedException(paramName + " must be in range " + minValueInclusive + "..." +
                                          maxValueInclusive);
  }

  public static void greaterThanEquals(final String paramName, final int value, final int minValue) {
    assert BaseUtilProject.nick(paramName != null);
    assert BaseUtilProject.nick(!paramName.isEmpty());
    // The boundary is inclusive: a value equal to minValue passes.
    if (value < minValue) {
      throw new PreConditionFailedException(paramName + " must be >= " + minValue);
    }
  }

  public static void greaterThan(final String paramName, final int value, final int minValue) {
    assert BaseUtilProject.nick(paramName != null);
    assert BaseUtilProject.nick(!paramName.isEmpty());
    // The boundary is exclusive: greaterThan("n", 0, 0) throws "n must be > 0".
    if (value <= minValue) {
      throw new PreConditionFailedException(paramName + " must be > " + minValue);
    }
  }

  public static void inRange(final String paramName, final double value, final double minValueInclusive,
      final double maxValueInclusive) {
    assert BaseUtilProject.nick(paramName != null);
    assert BaseUtilProject.nick(!paramName.isEmpty());
    assert BaseUtilProject.nick(minValueInclusive <= maxValueInclusive);
    // Both comparisons are false for NaN, so a NaN value passes here, and the same holds in the
    // two double checks below.
    if (!(value < minValueInclusive || value > maxValueInclusive)) {
      return;
    }
    throw new PreConditionFailedException(paramName + " must be in range " + minValueInclusive + "..." +
                                          maxValueInclusive);
  }

  public static void greaterThanEquals(final String paramName, final double value, final double minValue) {
    assert BaseUtilProject.nick(paramName != null);
    assert BaseUtilProject.nick(!paramName.isEmpty());
    if (value < minValue) {
      throw new PreConditionFailedException(paramName + " must be >= " + minValue);
    }
  }

  public static void greaterThan(final String paramName, final double value, final double minValue) {
    assert BaseUtilProject.nick(paramName != null);
    assert BaseUtilProject.nick(!paramName.isEmpty());
    if (value <= minValue) {
      throw new PreConditionFailedException(paramName + " must be > " + minValue);
    }
  }

  public static void fileExists(final String paramName, final File file) {
    assert BaseUtilProject.alex(paramName != null);
    assert BaseUtilProject.alex(!paramName.isEmpty());
    // The file is used directly, so it must not be null, and the message names its absolute path
    // rather than paramName.
    if (!file.exists()) {
      throw new PreConditionFailedException(file.getAbsolutePath() + " does not exists");
    }
  }

  public static void fileIsRegularFile(final String paramName, final File file) {
    assert BaseUtilProject.alex(paramName != null);
    assert BaseUtilProject.alex(!paramName.isEmpty());
    // isFile is false both for directories and for missing paths.
    if (!file.isFile()) {
      throw new PreConditionFailedException(file.getAbsolutePath() + " is not a regular file");
    }
  }

  public static void fileIsReadable(final String paramName, final File file) {
    assert BaseUtilProject.alex(paramName != null);
    assert BaseUtilProject.alex(!paramName.isEmpty());
    if (!file.canRead()) {
      throw new PreConditionFailedException(file.getAbsolutePath() + " can't be read");
    }
  }

  public static void check(final boolean isOk, final Object message) {
    assert BaseUtilProject.nick(message != null);
    // message.toString() runs only on failure, so callers can pass an object whose text is costly
    // to build.
    if (!isOk) {
      throw new PreConditionFailedException(message.toString());
    }
  }

}
