/*
 * Turns free-form user text into Date values. normaliseDateInput turns every character that is not
 * an ASCII letter or digit into a space, splits a trailing am/pm off as an upper-case AM/PM word,
 * and counts the resulting space-separated fields. The public parse methods check that count
 * against the caller's minimum and add the current year when only a day and month are given. A
 * private parser then tries non-lenient SimpleDateFormat patterns with exactly that many fields.
 * Any failure ends in a ParseException whose message is HTML describing the accepted format.
 */
package com.drarovan.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtilities {

    /**
     * The default minimum of two fields lets a bare day and month through, and the two-argument
     * overload then adds the year.
     */
    public static Date parseDateInput(String sDateText) throws ParseException {
        return parseDateInput(sDateText, 2);
    }

    /**
     * Returns the parsed Date or throws ParseException; it never returns null. A larger nMinFields
     * rejects shorter input before any pattern is tried: with 3, "25/12" fails even though the
     * default would accept it.
     */
    public static Date parseDateInput(String sDateText, int nMinFields) throws ParseException {
        Date date = null;

        // The StringBuilder input buffer should be at least long enough to hold the current version of input
        // text plus one.
        int nBufferLen = sDateText.length() + 1;

        // But always at least 16 characters long to give enough space for a normalised date ("dd/MM/yyyy")
        // avoiding the need to re-size if the input does not have the correct delimiters between fields.
        if (nBufferLen < 16) {
            nBufferLen = 16;
        }

        StringBuilder sNormalisedText = new StringBuilder(nBufferLen);
        // The count is the number of runs of non-space characters after normalising. For example,
        // "25/12/2020 3pm" becomes "25 12 2020 3 PM", which has 5 fields and matches "d M y h a".
        int nFieldCount = normaliseDateInput(sNormalisedText, sDateText);

        // If this appears to be a candidate built only day and month add current year.
        if (nFieldCount >= nMinFields) {
            // Exactly two fields is taken as day and month. The current year from the system clock
            // is appended so the three-field date patterns can match: "25 12" gets a space and the
            // year, and the count becomes 3.
            if (nFieldCount == 2) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());

                // Delete any trailing ' ' characters on the string buffer
                while (sNormalisedText.length() > 0 &&
                        sNormalisedText.charAt(sNormalisedText.length() - 1) == ' ') {
                    sNormalisedText.deleteCharAt(sNormalisedText.length() - 1);
                }

                // Trailing separators were removed above, so exactly one space separates the month
                // from the year. For example, "25/12/" normalises to "25 12 ", is trimmed to "25
                // 12" and then has the year added.
                sNormalisedText.append(' ');
                sNormalisedText.append(Integer.toString(cal.get(Calendar.YEAR)));
                nFieldCount++;
            }

            // Returns null rather than throwing when no pattern fits, including counts outside 3
            // to 7, which leads to the error message below.
            date = parseNormaisedDateInput(sNormalisedText.toString(), nFieldCount);
        }

        // Reached when too few fields were found or no pattern matched. The buffer is reused to
        // build the message, which quotes the original text.
        if (date == null) {
            sNormalisedText.setLength(0);
            sNormalisedText.ensureCapacity(23 + 161);
            sNormalisedText.append("Unable to pasrse date \"");
            sNormalisedText.append(sDateText);
            sNormalisedText.append("\"<p>Expected format: <b>d/M");

            // The optional bracketed parts shrink as nMinFields grows: 3 makes the year required,
            // 4 the hour, 5 the minutes, and anything above 5 the seconds.
            if (nMinFields < 3) {
                sNormalisedText.append("[/y] [h:[m[:s]][AM|PM]");
            } else if (nMinFields == 3) {
                sNormalisedText.append("/y [h:[m[:s]][AM|PM]");
            } else if (nMinFields == 4) {
                sNormalisedText.append("/y h:[m[:s]][AM|PM");
            } else if (nMinFields == 5) {
                sNormalisedText.append("/y h:m[:s][AM|PM");
            } else {
                sNormalisedText.append("/y h:m:s[AM|PM");
            }

            sNormalisedText.append(
                    "]</b><p>Where d=day, M=month(numeric or text), y=year, h=hours, m=minutes and s=seconds." +
                            "<DIV>Data within '[]' is optional and any character that is not a digit or letter can be used as a field seporator " +
                            "(e.g. '/' or ':')");
            // The error offset is always 0 because no failing position is tracked. The message
            // text contains HTML paragraph and bold tags.
            throw new ParseException(sNormalisedText.toString(), 0);
        }

        return date;
    }

    public static Date parseTimeInput(String sTimeText) throws ParseException {
        return parseTimeInput(sTimeText, 1);
    }

    /**
     * Same flow as parseDateInput without the year step: the count must reach nMinFields and lie
     * between 1 and 4. For "14:05:30" (3 fields), "h m a" fails because "30" is not AM or PM, so
     * "H m s" parses it. The date fields of the result are whatever SimpleDateFormat leaves unset.
     */
    public static Date parseTimeInput(String sTimeText, int nMinFields) throws ParseException {
        Date time = null;

        // The StringBuilder input buffer should be at least long enough to hold the current version of input
        // text plus one.
        int nBufferLen = sTimeText.length() + 1;

        // But always at least 16 characters long to avoid the need to re-size if the input does not have the
        // correct delimiters between fields.
        if (nBufferLen < 16) {
            nBufferLen = 16;
        }

        StringBuilder sNormalisedText = new StringBuilder(nBufferLen);
        int nFieldCount = normaliseDateInput(sNormalisedText, sTimeText);
        if (nFieldCount >= nMinFields) {
            time = parseNormaisedTimeInput(sNormalisedText.toString(), nFieldCount);
        }

        if (time == null) {
            sNormalisedText.setLength(0);
            sNormalisedText.ensureCapacity(23 + 161);
            sNormalisedText.append("Unable to pasrse time \"");
            sNormalisedText.append(sTimeText);
            sNormalisedText.append("\"<p>Expected format: <b>h");

            // The bracketed parts follow nMinFields: 2 requires minutes, and anything above 2 also
            // requires seconds.
            if (nMinFields < 2) {
                sNormalisedText.append("[:m[:s]][AM|PM");
            } else if (nMinFields == 2) {
                sNormalisedText.append(":m[:s][AM|PM");
            } else {
                sNormalisedText.append(":m:s[AM|PM");
            }

            sNormalisedText.append(
                    "]</b><p>Where h=hours, m=minutes and s=seconds." +
                            "<DIV>Data within '[]' is optional and any character that is not a digit or letter can be used as a field seporator " +
                            "(e.g. ':')");
            throw new ParseException(sNormalisedText.toString(), 0);
        }

        return time;
    }

    /**
     * Tries the six time patterns in order, using only those whose field count equals nFieldCount,
     * and stops at the first that parses. For example, "3 PM" has 2 fields, so "h a" is tried
     * before "H m". Returns null when the count is outside 1 to 4 or nothing matches.
     */
    private static Date parseNormaisedTimeInput(String sNormalisedTimeText, int nFieldCount) {
        Date time = null;
        // A new formatter is made per call, so no instance is shared between calls or threads.
        // Non-lenient parsing rejects out-of-range values, such as hour 14 for the h pattern,
        // instead of rolling them over.
        SimpleDateFormat df = new SimpleDateFormat();
        df.setLenient(false);

        // Time only
        if (nFieldCount >= 1 && nFieldCount <= 4) {
            String[] sTimePatterns = new String[]{
                    "h m s a",
                    "h m a",
                    "H m s",
                    "h a",
                    "H m",
                    "H"
            };

            for (String sPattern : sTimePatterns) {
                // Only try formats with the same number of fields.
                if (getFieldCount(sPattern) == nFieldCount) {
                    df.applyLocalizedPattern(sPattern);
                    try {
                        // A ParseException just moves on to the next candidate pattern, leaving
                        // time null.
                        time = df.parse(sNormalisedTimeText);
                    } catch (ParseException e) {
                    }

                    if (time != null) {
                        break;
                    }
                }
            }
        }

        return time;
    }

    /**
     * Combines each date pattern (numeric month first, then full month name) with each time
     * pattern, keeping only combinations whose field count equals nFieldCount. The date alone has
     * 3 fields; adding H gives 4, h a or H m gives 5, h m a or H m s gives 6, and h m s a gives 7.
     * For 6 fields, the 12-hour form with AM/PM is tried before the 24-hour form with seconds.
     */
    private static Date parseNormaisedDateInput(String sNormalisedDateText, int nFieldCount) {
        Date dateTime = null;
        SimpleDateFormat df = new SimpleDateFormat();
        df.setLenient(false);

        if (nFieldCount >= 3 && nFieldCount <= 7) {
            String[] sDatePatterns = new String[]{
                    "d M y",
                    "d MMMM y",
            };

            String[] sTimePatterns = new String[]{
                    " h m s a",
                    " h m a",
                    " H m s",
                    " h a",
                    " H m",
                    " H"
            };

            for (String sDatePattern : sDatePatterns) {
                // More than three fields means a time part follows the date.
                if (nFieldCount > 3) {
                    for (String sTimePattern : sTimePatterns) {
                        String sPattern = sDatePattern + sTimePattern;
                        // Only try formats with the same number of fields.
                        if (getFieldCount(sPattern) == nFieldCount) {
                            df.applyLocalizedPattern(sPattern);
                            try {
                                dateTime = df.parse(sNormalisedDateText);
                            } catch (ParseException e) {
                            }

                            if (dateTime != null) {
                                // Leaves only the inner loop; the null check below then stops the
                                // outer loop as well.
                                break;
                            }
                        }
                    }
                }
                // Only the date fields are present
                else {
                    // With exactly 3 fields, only the bare date pattern is tried, e.g. "25 12
                    // 2020" against "d M y".
                    df.applyLocalizedPattern(sDatePattern);
                    try {
                        dateTime = df.parse(sNormalisedDateText);
                    } catch (ParseException e) {
                    }
                }

                if (dateTime != null) {
                    break;
                }
            }
        }

        return dateTime;
    }

    /**
     * Overwrites sNormalisedText with a copy of sDateText, rewrites the copy in place and returns
     * the number of space-separated fields. The input string is untouched, so the callers' error
     * messages can quote it as typed.
     */
    private static int normaliseDateInput(StringBuilder sNormalisedText, String sDateText) {
        if (sNormalisedText.length() != 0) {
            sNormalisedText.setLength(0);
        }
        sNormalisedText.append(sDateText);

        // Ensure a space before any 'AM' or 'PM' values
        int nIndexAM = Math.max(sDateText.lastIndexOf("m"), sDateText.lastIndexOf("M"));
        // Only the last m or M is considered, and only when it has at least two characters before
        // it and the one two places back is not a space. In "3pm", the m is at index 2 and index 0
        // holds '3', so the p is examined; a bare "pm" is left alone.
        if (nIndexAM > 1 && sNormalisedText.charAt(nIndexAM - 2) != ' ') {
            char cAm = sNormalisedText.charAt(nIndexAM - 1);
            // Subtracting 32 maps a lower-case ASCII letter to its upper-case form.
            if (cAm >= 'a') {
                cAm -= 32;  // Make upper case.
            }

            if (cAm == 'A' || cAm == 'P') {
                // Replace the a/p with a space and then append the upper case character and an 'M'
                sNormalisedText.setCharAt(nIndexAM - 1, ' ');
                // Shifts the letter one place right, so "3pm" becomes "3 P" and then "3 PM". If a
                // character follows the m, it is overwritten with M rather than kept.
                sNormalisedText.setCharAt(nIndexAM, cAm);
                if (sNormalisedText.length() == nIndexAM + 1) {
                    sNormalisedText.append('M');
                } else {
                    sNormalisedText.setCharAt(nIndexAM + 1, 'M');
                }
            }
        }

        int nFieldCount = 0;
        int n = sNormalisedText.length();
        char cLastChar = ' ';

        // Walks right to left, turning everything except ASCII letters and digits into spaces. It
        // counts each space that has a non-space character to its right; a run starting at index 0
        // is added after the loop. For example, "3:30 PM" becomes "3 30 PM", which gives 3.
        while (--n >= 0) {
            // Replace any non-alphanumeric characters with spaces.
            char cChar = sNormalisedText.charAt(n);
            if (cChar != ' ') {
                if ((cChar < '0' || cChar > '9') &&
                        (cChar < 'A' || cChar > 'Z') &&
                        (cChar < 'a' || cChar > 'z')) {
                    sNormalisedText.setCharAt(n, ' ');
                    cChar = ' ';
                }
            }

            if (cLastChar != ' ' && cChar == ' ') {
                nFieldCount++;
            }

            cLastChar = cChar;
        }

        if (sNormalisedText.length() > 0 && sNormalisedText.charAt(0) != ' ') {
            nFieldCount++;
        }

        return nFieldCount;
    }

    /**
     * Counts space-separated words in a pattern the same way normaliseDateInput counts input
     * fields, so the two counts compare directly. A null pattern gives 0, and "d M y h a" gives 5.
     */
    private static int getFieldCount(String sText) {
        if (sText == null) {
            return 0;
        }

        char cLast = ' ';
        int nCount = 0;
        int n = sText.length();
        while (--n >= 0) {
            char cCurrent = sText.charAt(n);
            if (cCurrent == ' ' && cLast != ' ') {
                ++nCount;
            }
            cLast = cCurrent;
        }

        if (sText.length() > 0 && sText.charAt(0) != ' ') {
            ++nCount;
        }

        return nCount;
    }
}
