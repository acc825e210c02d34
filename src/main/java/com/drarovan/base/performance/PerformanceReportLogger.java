/*
 * Formats a report batch as fixed-width text tables and writes it to a log at info level. Duration
 * and frequency reports are picked out by type, each sorted by monitor name ignoring case, and
 * printed as a separate table. The name column widens to fit the longest name. The cell helpers
 * pad or cut every cell to its width, centring headers and numbers and left-aligning names; other
 * report types are ignored.
 */
package com.drarovan.base.performance;

import com.drarovan.base.log.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PerformanceReportLogger implements PerformanceReportDisplayer {
   public PerformanceReportLogger(final Log log) {
      mLog = log;
   }

   @Override
   public void displayPerformanceReport(final PerformanceReport report) {
      // Copied into an ArrayList because toList returns an unmodifiable list and the sort below
      // changes it.
      final List<DurationMonitorReport> durationReports = new ArrayList<>(
         report.getMonitorReports().stream()
            .filter(r -> r instanceof DurationMonitorReport)
            .map(DurationMonitorReport.class::cast).toList());

      final StringBuilder s = new StringBuilder();
      final long durationNanos = report.getDurationNanos();
      s.append("Performance report:\n\n");
      if (!durationReports.isEmpty()) {
         Collections.sort(durationReports,
            (m1, m2) -> m1.getMonitor().getName().compareToIgnoreCase(m2.getMonitor().getName()));

         // The name column is the longest name plus two or 15, whichever is larger; a 20-character
         // name gives 22.
         int nameColumnWidth = 15;
         for (final DurationMonitorReport monitorReport : durationReports) {
            nameColumnWidth = Math.max(monitorReport.getMonitor().getName().length() + 2, nameColumnWidth);
         }
         final int columnWidth = 15;
         s.append('\n');
         addColumnHeader(s, "Name", nameColumnWidth);
         // Without a period length the average, min, max and share columns are left out and only
         // totals are printed.
         if (durationNanos != 0) {
            addColumnHeader(s, "Average (ms)", columnWidth);
            addColumnHeader(s, "Min (ms)", columnWidth);
            addColumnHeader(s, "Max (ms)", columnWidth);
            addColumnHeader(s, "Total (ms)", columnWidth);
            addColumnHeader(s, "Time %", columnWidth);
         } else {
            addColumnHeader(s, "Total (ms)", columnWidth);
         }
         s.append('\n');

         for (final DurationMonitorReport monitorReport : durationReports) {
            addColumnValue(s, monitorReport.getMonitor().getName(), nameColumnWidth);
            if (durationNanos != 0) {
               addColumnValue(s, monitorReport.getAverageDurationMillis(), columnWidth);
               addColumnValue(s, monitorReport.getMinDurationMillis(), columnWidth);
               addColumnValue(s, monitorReport.getMaxDurationMillis(), columnWidth);
               addColumnValue(s, monitorReport.getTotalTimeMillis(), columnWidth);
               // Share of the period spent in this monitor: total ms times 1e6 gives nanoseconds,
               // divided by the period; 250 ms in a 1e9 ns period gives 250e6 / 1e9 * 100 = 25.
               addColumnValue(s, monitorReport.getTotalTimeMillis() * 1e6 / durationNanos * 100.0, columnWidth);
            } else {
               addColumnValue(s, monitorReport.getTotalTimeMillis(), columnWidth);
            }

            s.append('\n');
         }
      }

      final List<FrequencyMonitorReport> frequencyReports = new ArrayList<>(
         report.getMonitorReports().stream()
            .filter(r -> r instanceof FrequencyMonitorReport)
            .map(FrequencyMonitorReport.class::cast).toList());
      if (!frequencyReports.isEmpty()) {
         // Blank lines separate the two tables only when both are printed.
         if (!durationReports.isEmpty()) {
            s.append("\n\n");
         }
         Collections.sort(frequencyReports,
            (m1, m2) -> m1.getMonitor().getName().compareToIgnoreCase(m2.getMonitor().getName()));

         int nameColumnWidth = 15;
         for (final FrequencyMonitorReport monitorReport : frequencyReports) {
            nameColumnWidth = Math.max(monitorReport.getMonitor().getName().length() + 2, nameColumnWidth);
         }
         // Wider than the duration columns so the 17-character "Min Interval (ms)" header fits.
         final int columnWidth = 19;
         s.append('\n');
         addColumnHeader(s, "Name", nameColumnWidth);
         addColumnHeader(s, "Frequency", columnWidth);
         addColumnHeader(s, "Min Interval (ms)", columnWidth);
         addColumnHeader(s, "Max Interval (ms)", columnWidth);
         s.append('\n');

         for (final FrequencyMonitorReport monitorReport : frequencyReports) {
            addColumnValue(s, monitorReport.getMonitor().getName(), nameColumnWidth);
            addColumnValue(s, monitorReport.getFrequency(), columnWidth);
            addColumnValue(s, monitorReport.getMinIntervalMillis(), columnWidth);
            addColumnValue(s, monitorReport.getMaxIntervalMillis(), columnWidth);
            s.append('\n');
         }
      }

      mLog.info(s);
   }

   private static String formatDoubleForPrinting(final double value) {
      // Prints up to five decimals with no trailing zeros, so 1.5 gives "1.5" and 2.0 gives "2".
      return FORMATTER.format(value);
   }

   private static void addColumnValue(final StringBuilder s, final double value, final int columnWidth) {
      addColumnValue(s, formatDoubleForPrinting(value), columnWidth, true);
   }

   private static void addColumnHeader(final StringBuilder s, final String value, final int columnWidth) {
      addColumnValue(s, value, columnWidth, true);
   }

   private static void addColumnValue(final StringBuilder s, final String value, final int columnWidth) {
      addColumnValue(s, value, columnWidth, false);
   }

   /**
    * A value longer than the column is cut to its width with no separator, so adjacent cells can
    * run together. When centring, an odd number of spare spaces leaves the extra one on the right:
    * "Name" in 15 gets 5 spaces left and 6 right.
    */
   private static void addColumnValue(final StringBuilder s, final String value, final int columnWidth,
                                      final boolean shouldCenter) {
      final int spacesCount = columnWidth - value.length();
      if (spacesCount < 0) {
         s.append(value.substring(0, columnWidth));
      } else {
         if (spacesCount == 0) {
            s.append(value);
         } else {
            final int spacesLeft = shouldCenter ? spacesCount / 2 : 0;
            for (int i = 0; i < spacesLeft; ++i) {
               s.append(' ');
            }
            s.append(value);
            final int spacesRight = spacesCount - spacesLeft;
            for (int i = 0; i < spacesRight; ++i) {
               s.append(' ');
            }
         }
      }
   }

   private final Log mLog;
   /**
    * Uses the default locale's decimal symbols.
    */
   private static DecimalFormat FORMATTER = new DecimalFormat("#.#####");
}
