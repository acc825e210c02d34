/*
 * Collects the tests and test nodes of a run into one report, sorts them by outcome, and groups
 * failed-assertion checks of three kinds by their location string. Callers add tests one at a time
 * or by visiting a hierarchy. They may then call compareToPrevious with an earlier report to fill
 * the regression, fixed and new-assertion lists, and finally print or write the text summary. All
 * lists and maps are filled by addTestToReport and read by the printing methods, so a comparison
 * taken before more tests are added goes stale. The AssertionInfoKind enum lets the printing code
 * treat the Java, C++ and Nitro groups the same way.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.test.protocol.AbstractAssertionFailedCheck;
import com.drarovan.base.test.protocol.ApplicationCrashedCheck;
import com.drarovan.base.test.protocol.AssertionFailedCheck;
import com.drarovan.base.test.protocol.CPPAssertionFailedCheck;
import com.drarovan.base.test.protocol.Check;
import com.drarovan.base.test.protocol.CheckSeverity;
import com.drarovan.base.test.protocol.NitroAssertionFailedCheck;
import com.drarovan.projects.BaseTestClientProject;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TestSummaryReport
{

   /**
    * Selects which sections printSummary emits; the header, the regression-analysis line and the
    * closing summary line are printed whatever the set holds.
    */
   public enum InfoType
   {
      APPLICATION_INFO,
      /**
       * Covers both failing tests and test nodes whose children could not be listed.
       */
      FAILING_TESTS,
      /**
       * Only yields output after compareToPrevious has filled the difference lists.
       */
      REGRESSIONS,
      ASSERTIONS,
   }


   public TestSummaryReport()
   {
   }


   /**
    * Builds the report in one step from every test and node that the root's visitHierarchy
    * reaches.
    */
   public TestSummaryReport(final TestOrTestNode testOrTestNode)
   {
      addTestHierarchyToReport (testOrTestNode);
   }


   public ApplicationInfo getApplicationInfo()
   {
      return mApplicationInfo;
   }


   /**
    * Sums the per-location hit counts; an empty collection gives 0.
    */
   private static int getTotalAssertionHitCount(final Collection<? extends AbstractAssertionInfo> assertionInfos)
   {
      int hitCount = 0;
      for (final AbstractAssertionInfo info : assertionInfos)
         hitCount += info.getHitCount();
      return hitCount;
   }


   /**
    * Fills the difference lists against an earlier report and remembers that report for the
    * hit-count deltas in the summary line. The lists are cleared first, so calling it again, or
    * with another report, replaces the earlier result rather than adding to it. Run it after all
    * tests are added, because it reads the current failed list and assertion maps only once.
    */
   public void compareToPrevious(final TestSummaryReport previousReport)
   {
      mPreviousReport = previousReport;
      mPreviousApplicationInfo = previousReport.getApplicationInfo();
      mTestsThatRegressed.clear();
      mTestsThatWereFixed.clear();
      mNewAssertions.clear();
      mAssertionsThatWereFixed.clear();
      mNewCPPAssertions.clear();
      mCPPAssertionsThatWereFixed.clear();

      // getFailedTest and getTest scan their lists linearly, so this loop costs roughly the
      // product of the two reports' sizes.
      for (final Test failedTest : mTestsThatFailed)
      {
         final String testPath = failedTest.getTestPath();
         if (previousReport.getFailedTest(testPath) == null)
         {
            // Test did not fail before so it regressed. But this might also mean that the test did not run in the last build. In this case
            // we do not want to count it as a regression
            final Test previousTest = previousReport.getTest(testPath);
            if (previousTest != null && previousTest.getRunState().getValue() == TestRunState.PASSED)
               mTestsThatRegressed.add(failedTest);
         }
      }
      // Reads the previous report's private list directly, which Java allows because both objects
      // are of this class.
      for (final Test failedTest : previousReport.mTestsThatFailed)
      {
         final String testPath = failedTest.getTestPath();
         if (getFailedTest(testPath) == null)
         {
            // If failing test doesn't exist or didn't fail it means that it was fixed. But this might also mean that the test did not run in this
            // build. In that case we do not want to count it as fixed
            final Test testThatWasFixed = getTest(testPath);
            if (testThatWasFixed != null && testThatWasFixed.getRunState().getValue() == TestRunState.PASSED)
               mTestsThatWereFixed.add(testThatWasFixed);
         }
      }

      // Assertions are matched only by location string; hit counts and severities of the two
      // reports play no part in deciding new or fixed.
      for (final AssertionInfo assertionInfo : mAssertionInfos)
      {
         final String location = assertionInfo.getLocation();
         if (previousReport.mLocationToAssertionInfo.get(location) == null)
            mNewAssertions.add(assertionInfo);
      }
      for (final AssertionInfo assertionInfo : previousReport.mAssertionInfos)
      {
         final String location = assertionInfo.getLocation();
         if (mLocationToAssertionInfo.get(location) == null)
            mAssertionsThatWereFixed.add(assertionInfo);
      }

      // Nitro assertions are left out of this comparison; their kind returns empty new and fixed
      // lists.
      for (final CPPAssertionInfo assertionInfo : mCPPAssertionInfos)
      {
         final String location = assertionInfo.getLocation();
         if (previousReport.mLocationToCPPAssertionInfo.get(location) == null)
            mNewCPPAssertions.add(assertionInfo);
      }
      for (final CPPAssertionInfo assertionInfo : previousReport.mCPPAssertionInfos)
      {
         final String location = assertionInfo.getLocation();
         if (mLocationToCPPAssertionInfo.get(location) == null)
            mCPPAssertionsThatWereFixed.add(assertionInfo);
      }
   }


   public ApplicationInfo getPreviousApplicationInfo()
   {
      return mPreviousApplicationInfo;
   }


   public List<TestOrTestNode> getTestsThatRegressed()
   {
      return Collections.unmodifiableList(mTestsThatRegressed);
   }


   public List<TestOrTestNode> getTestsThatWereFixed()
   {
      return Collections.unmodifiableList(mTestsThatWereFixed);
   }


   public List<AssertionInfo> getNewAssertions()
   {
      return Collections.unmodifiableList(mNewAssertions);
   }


   public List<AssertionInfo> getAssertionsThatWereFixed()
   {
      return Collections.unmodifiableList(mAssertionsThatWereFixed);
   }


   public List<TestOrTestNode> getAllTests()
   {
      return Collections.unmodifiableList(mAllTests);
   }


   /**
    * Linear scan by test path; returns the first match or null.
    */
   public TestOrTestNode getFailedTest(final String testPath)
   {
      for (final TestOrTestNode failedTest : mTestsThatFailed)
         if (failedTest.getTestPath().equals(testPath))
            return failedTest;
      return null;
   }


   /**
    * Searches all tests, including failed and not-run ones, by path; returns null when the path is
    * absent, as when the test was not in this run.
    */
   public Test getTest(final String testPath)
   {
      for (final Test failedTest : mAllTests)
         if (failedTest.getTestPath().equals(testPath))
            return failedTest;
      return null;
   }


   /**
    * Creates missing parent directories, then writes the selected sections as UTF-8. If the writer
    * cannot be opened, the error is logged and the method returns without throwing; write errors
    * after that surface only through checkError after close, as an IOException.
    */
   public void writeSummary(final File file, final Set<InfoType> info) throws IOException
   {
      final File parentFile = file.getParentFile();
      if (parentFile != null)
         parentFile.mkdirs();
      PrintWriter out;
      try
      {
         out = new PrintWriter(file, StandardCharsets.UTF_8.name());
      }
      catch (final Throwable e)
      {
         BaseTestClientProject.LOG.error("Cannot write summary file", e);
         return;
      }

      printSummary(out, info);
      out.close();
      // PrintWriter swallows its own IOExceptions, so checkError is the only way to learn that
      // writing failed.
      if (out.checkError())
         throw new IOException("Could not write summary file");

      BaseTestClientProject.LOG.info("Wrote summary file " + file.getAbsolutePath());
   }


   @Override
   public String toString()
   {
      return getSummary (EnumSet.allOf(InfoType.class));
   }


   /**
    * printSummary flushes the writer at its end, so the StringWriter holds the full text when
    * read.
    */
   public String getSummary(final Set<InfoType> info)
   {
      final StringWriter s = new StringWriter();
      printSummary (new PrintWriter (s), info);
      return s.toString();
   }


   /**
    * wroteSomething tracks whether any section has been printed yet, so a blank line separates
    * sections without leading the output. The header does not set it, because the header already
    * prints its own blank line.
    */
   public void printSummary(final PrintWriter out, final Set<InfoType> info)
   {
      boolean wroteSomething = false;
      if (mReportHeader != null && !mReportHeader.isEmpty())
      {
         out.println (mReportHeader);
         out.println();
      }
      if (info.contains (InfoType.APPLICATION_INFO) && mApplicationInfo != null)
      {
         out.println (mApplicationInfo);
         wroteSomething = true;
      }
      // Printed whenever a comparison was made, even if REGRESSIONS is not in the set.
      if (mPreviousApplicationInfo != null)
      {
         out.println ("Regression analysis since " + mPreviousApplicationInfo);
         wroteSomething = true;
      }

      if (info.contains (InfoType.REGRESSIONS))
      {
         if (!mTestsThatRegressed.isEmpty())
         {
            if (wroteSomething)
               out.println();
            out.println (mTestsThatRegressed.size() + " tests regressed!");
            out.println();
            for (final Test test : mTestsThatRegressed)
               out.println (test.getTestFailureLine());
            wroteSomething = true;
         }

         // Runs for each kind; NITRO prints nothing here because its new and fixed lists are
         // always empty.
         for (final AssertionInfoKind kind : AssertionInfoKind.values())
            wroteSomething = printNewAndFixedAssertions(out, kind, wroteSomething);
      }

      if (info.contains (InfoType.FAILING_TESTS))
      {
         if (!mTestNodesThatCouldNotListChildren.isEmpty())
         {
            if (wroteSomething)
               out.println();
            out.println (mTestNodesThatCouldNotListChildren.size() + " test nodes failed");
            out.println();
            for (final TestNode testNode : mTestNodesThatCouldNotListChildren)
            {
               // A node with no check text is counted in the heading but gets no line of its own.
               final String error = testNode.getChecksAsText(false);
               if (!error.isEmpty())
                  out.println (testNode.getTestFailureLine(error));
            }
            wroteSomething = true;
         }

         if (!mTestsThatFailed.isEmpty())
         {
            if (wroteSomething)
               out.println();
            // Example: 3 failures out of 40 tests prints "3 / 40 tests failed:"; test nodes with
            // listing errors are in neither number.
            out.println (mTestsThatFailed.size() + " / " + mAllTests.size() + " tests failed:");
            out.println();
            for (final Test test : mTestsThatFailed)
               out.println (test.getTestFailureLine());
            wroteSomething = true;
         }
      }

      // Each kind prints at least one line, so this section always counts as written.
      if (info.contains (InfoType.ASSERTIONS))
      {
         if (wroteSomething)
            out.println();
         for (final AssertionInfoKind kind : AssertionInfoKind.values())
            printAssertionSummary (out, kind);
         wroteSomething = true;
      }

      final int totalTestCount = mAllTests.size();

      if (wroteSomething)
         out.println();

      out.println (getSummaryLine());
      // With no tests and no node errors both sizes are 0, so an empty report prints "All 0 tests
      // passed!".
      if (didAllTestsPass())
         out.println("All " + totalTestCount + " tests passed!");

      out.flush();
   }


   /**
    * Prints the new and then the fixed assertions of one kind and returns the updated
    * wroteSomething flag for the caller to carry forward. The fixed block tests the local flag, so
    * it is also separated from a new block printed just above it.
    */
   private boolean printNewAndFixedAssertions(final PrintWriter out, final AssertionInfoKind kind, final boolean wroteSomething)
   {
      boolean newSomethingWritten = wroteSomething;

      final List<? extends AbstractAssertionInfo> newAssertions = kind.getNewAssertionInfos(this);
      if (!newAssertions.isEmpty())
      {
         if (wroteSomething)
            out.println();
         out.println(newAssertions.size() + " " + kind.getName() + " assertions are new!");
         out.println();
         for (final AbstractAssertionInfo assertionInfo : newAssertions)
            assertionInfo.print (out);
         newSomethingWritten = true;
      }

      final List<? extends AbstractAssertionInfo> fixedAssertions = kind.getFixedAssertionInfos(this);
      if (!fixedAssertions.isEmpty())
      {
         if (newSomethingWritten)
            out.println();
         out.println(fixedAssertions.size() + " " + kind.getName() + " assertions were fixed");
         out.println();
         for (final AbstractAssertionInfo assertionInfo : fixedAssertions)
            assertionInfo.print (out);
         newSomethingWritten = true;
      }
      return newSomethingWritten;
   }


   /**
    * Builds one line of counts joined by four spaces. The failed count adds node listing errors to
    * failed tests, and the bracket after it shows regressions and fixes: for example "Failed:
    * 5(+2,-1)" for three failed tests, two node errors, two regressions and one fix.
    */
   public String getSummaryLine()
   {
      final int totalTestCount = mAllTests.size();
      final int passedTestCount = mTestsThatPassed.size();

      final String separator = "    ";

      final StringBuilder s = new StringBuilder("Total Tests: ").append(totalTestCount);

      s.append(separator);
      s.append("Failed: ").append(mTestsThatFailed.size() + mTestNodesThatCouldNotListChildren.size());
      appendDifferenceSummary (s, mTestsThatRegressed, mTestsThatWereFixed);

      s.append(separator);
      s.append("Passed: ").append(passedTestCount);

      s.append(separator);
      s.append("Not Run: ").append(mTestsThatWereNotRun.size());

      s.append(separator);
      s.append("Crashed: ").append(mTestsThatCrashed.size());

      s.append(separator);
      s.append("Hung: ").append(mTestsThatHung.size());

      s.append(separator);
      appendAssertsSummary (s, AssertionInfoKind.JAVA);

      s.append(separator);
      appendAssertsSummary (s, AssertionInfoKind.CPP);

      s.append(separator);
      appendAssertsSummary (s, AssertionInfoKind.NITRO);

      return s.toString();
   }


   /**
    * Maps each assertion family to its lists in a report, so the printing and summary code can
    * loop over values() instead of repeating itself per family.
    */
   public enum AssertionInfoKind
   {
      JAVA("Java")
      {
         @Override
         public List<? extends AbstractAssertionInfo> getAssertionInfos(final TestSummaryReport report)
         {
            return report.mAssertionInfos;
         }


         @Override
         public List<? extends AbstractAssertionInfo> getNewAssertionInfos(final TestSummaryReport report)
         {
            return report.mNewAssertions;
         }


         @Override
         public List<? extends AbstractAssertionInfo> getFixedAssertionInfos(final TestSummaryReport report)
         {
            return report.mAssertionsThatWereFixed;
         }
      },
      CPP("C++")
      {
         @Override
         public List<? extends AbstractAssertionInfo> getAssertionInfos(final TestSummaryReport report)
         {
            return report.mCPPAssertionInfos;
         }


         @Override
         public List<? extends AbstractAssertionInfo> getNewAssertionInfos(final TestSummaryReport report)
         {
            return report.mNewCPPAssertions;
         }


         @Override
         public List<? extends AbstractAssertionInfo> getFixedAssertionInfos(final TestSummaryReport report)
         {
            return report.mCPPAssertionsThatWereFixed;
         }
      },
      NITRO("Nitro")
      {
         @Override
         public List<? extends AbstractAssertionInfo> getAssertionInfos(final TestSummaryReport report)
         {
            return report.mNitroAssertionInfos;
         }


         @Override
         public List<? extends AbstractAssertionInfo> getNewAssertionInfos(final TestSummaryReport report)
         {
            // Nitro assertions are not compared against a previous report
            return Collections.emptyList();
         }


         @Override
         public List<? extends AbstractAssertionInfo> getFixedAssertionInfos(final TestSummaryReport report)
         {
            // Nitro assertions are not compared against a previous report
            return Collections.emptyList();
         }
      };


      AssertionInfoKind(final String name)
      {
         mName = name;
      }


      public String getName()
      {
         return mName;
      }


      /**
       * Implementations hand back the report's own field rather than a copy, so callers must not
       * modify the returned list.
       */
      public abstract List<? extends AbstractAssertionInfo> getAssertionInfos(final TestSummaryReport report);

      public abstract List<? extends AbstractAssertionInfo> getNewAssertionInfos(final TestSummaryReport report);

      public abstract List<? extends AbstractAssertionInfo> getFixedAssertionInfos(final TestSummaryReport report);


      /**
       * Copies the kind's list, drops entries never seen with ERROR severity, and sorts the rest
       * by descending total hit count. An assertion seen both as an error and as a warning appears
       * both here and in the warnings list.
       */
      public List<? extends AbstractAssertionInfo> getAssertionsCausingErrors(final TestSummaryReport report)
      {
         // The copy keeps the removal and the sort from altering the report's own list.
         final ArrayList<? extends AbstractAssertionInfo> assertionErrors = new ArrayList<>(getAssertionInfos(report));
         assertionErrors.removeIf(info -> info.getNumTestsWasErrorIn() == 0);
         Collections.sort(assertionErrors, HIT_COUNT_COMPARATOR);

         return assertionErrors;
      }


      public List<? extends AbstractAssertionInfo> getAssertionsCausingWarnings(final TestSummaryReport report)
      {
         final List<? extends AbstractAssertionInfo> assertionErrors = new ArrayList<>(getAssertionInfos(report));
         assertionErrors.removeIf(info -> info.getNumTestsWasWarningIn() == 0);
         Collections.sort(assertionErrors, HIT_COUNT_COMPARATOR);

         return assertionErrors;
      }


      private final String mName;


   }


   /**
    * Appends, for example, "Java Asserts: 4(+1) hit 20(+5)" when four locations exist, one of them
    * is new, and the hit total rose from 15 to 20. With no hits the hit part is left out entirely,
    * even when the previous report had hits.
    */
   private void appendAssertsSummary(final StringBuilder s, final AssertionInfoKind kind)
   {
      s.append(kind.getName()).append(" ").append("Asserts: ").append(kind.getAssertionInfos(this).size());
      appendDifferenceSummary (s, kind.getNewAssertionInfos(this), kind.getFixedAssertionInfos(this));
      final int totalHitCount = getTotalAssertionHitCount (kind.getAssertionInfos(this));
      if (totalHitCount > 0)
      {
         s.append(" hit ");
         s.append(totalHitCount);
         // The hit delta needs compareToPrevious to have run; without it only the current total is
         // shown.
         if (mPreviousReport != null)
         {
            final int previousTotalHitCount = getTotalAssertionHitCount (kind.getAssertionInfos(mPreviousReport));
            // Equal totals add no bracket.
            if (totalHitCount > previousTotalHitCount)
               s.append("(+").append(totalHitCount - previousTotalHitCount).append(')');
            else if (previousTotalHitCount > totalHitCount)
               s.append("(-").append(previousTotalHitCount - totalHitCount).append(')');
         }
      }
   }


   /**
    * The counts match only when no test failed or was left unrun, since each added Test lands in
    * exactly one of the failed, passed or not-run lists.
    */
   public boolean didAllTestsPass()
   {
      return mTestsThatPassed.size() == mAllTests.size() && mTestNodesThatCouldNotListChildren.isEmpty();
   }


   /**
    * Writes nothing when both lists are empty; otherwise it writes forms such as (+2,-1), (+2) or
    * (-1). Raw List parameters let it take lists of tests and lists of assertion infos alike.
    */
   private static void appendDifferenceSummary(final StringBuilder s,
                                               final List newProblems,
                                               final List fixedProblems)
   {
      if (newProblems.isEmpty() && fixedProblems.isEmpty())
         return;
      s.append('(');
      if (!newProblems.isEmpty())
         s.append('+').append(String.valueOf (newProblems.size()));
      if (!fixedProblems.isEmpty())
      {
         if (!newProblems.isEmpty())
            s.append(',');
         s.append('-').append(String.valueOf (fixedProblems.size()));
      }
      s.append(')');
   }


   /**
    * Prints errors before warnings, each sorted by hit count. A non-empty kind always yields at
    * least one of the two lists, because every info counts each of its tests as either an error or
    * a warning.
    */
   private void printAssertionSummary(final PrintWriter out, final AssertionInfoKind kind)
   {
      final List<? extends AbstractAssertionInfo> assertionInfos = kind.getAssertionInfos(this);
      if (assertionInfos.isEmpty())
      {
         out.println("No " + kind.getName() + " assertions failed!");
      }
      else
      {
         final List<? extends AbstractAssertionInfo> assertionErrors = kind.getAssertionsCausingErrors(this);
         if (!assertionErrors.isEmpty())
         {
            out.println(assertionErrors.size() + " " + kind.getName() + " assertions caused errors in tests:");
            for (final AbstractAssertionInfo assertionInfo : assertionErrors)
               assertionInfo.print(out);
         }

         final List<? extends AbstractAssertionInfo> assertionWarnings = kind.getAssertionsCausingWarnings(this);
         if (!assertionWarnings.isEmpty())
         {
            if (!assertionErrors.isEmpty())
               out.println();
            out.println(assertionWarnings.size() + " " + kind.getName() + " assertions caused warnings in tests:");
            for (final AbstractAssertionInfo assertionInfo : assertionWarnings)
               assertionInfo.print(out);
         }

         out.println();
      }
   }


   /**
    * visitHierarchy decides the order and which entries are reached; each entry goes through
    * addTestToReport.
    */
   public void addTestHierarchyToReport(final TestOrTestNode testOrTestNode)
   {
      testOrTestNode.visitHierarchy(t -> addTestToReport(t));
   }


   /**
    * Sorts one test or node into the outcome lists and folds its assertion checks into the
    * per-location infos. The application info of the first entry added becomes the report's, and
    * later entries do not change it. Each entry should be added only once, which is asserted,
    * since a duplicate would double its counts.
    */
   public void addTestToReport(final TestOrTestNode testOrNode)
   {
      assert BaseTestClientProject.nick(!mAllTests.contains(testOrNode));

      if (mApplicationInfo == null)
      {
         mApplicationInfo = testOrNode.getApplicationInfo();
         assert BaseTestClientProject.nick(mApplicationInfo != null);
      }

      final List<Check> checks = testOrNode.getChecks().getValue();
      boolean crashed = false;

      for (final Check check : checks)
      {
         // Each check counts under its first matching type, and other check types are ignored
         // here. C++ and Nitro checks are cast to Test, so they must come from a Test rather than
         // a test node.
         if (check instanceof AssertionFailedCheck)
            addAssertion (testOrNode, (AssertionFailedCheck) check);
         else if (check instanceof CPPAssertionFailedCheck)
            addCPPAssertion ((Test) testOrNode, (CPPAssertionFailedCheck) check);
         else if (check instanceof NitroAssertionFailedCheck)
            addNitroAssertion ((Test) testOrNode, (NitroAssertionFailedCheck) check);
         else if (check instanceof ApplicationCrashedCheck)
            crashed = true;
      }

      // A crash is recorded once per entry however many crash checks it has, and the entry may be
      // a test node as well as a test.
      if (crashed)
         mTestsThatCrashed.add(testOrNode);

      if (testOrNode instanceof Test)
      {
         final Test test = (Test) testOrNode;
         final TestRunState runState = test.getRunState().getValue();
         // Any run state other than FAILED or PASSED counts as not run.
         if (runState == TestRunState.FAILED)
            mTestsThatFailed.add(test);
         else if (runState == TestRunState.PASSED)
            mTestsThatPassed.add(test);
         else
            mTestsThatWereNotRun.add(test);
         // Hanging is tracked separately, so a hung test is also in one of the three outcome
         // lists.
         if (test.didTestHang())
            mTestsThatHung.add(test);
         mAllTests.add(test);
      }
      else
      {
         // Test nodes never enter mAllTests, so they do not affect the total test count.
         final TestNode testNode = (TestNode) testOrNode;
         if (testNode.hadErrorListingChildren())
            mTestNodesThatCouldNotListChildren.add(testNode);
      }
   }


   public List<TestOrTestNode> getTestsThatCrashed()
   {
      return Collections.unmodifiableList(mTestsThatCrashed);
   }


   public List<TestOrTestNode> getTestsThatFailed()
   {
      return Collections.unmodifiableList(mTestsThatFailed);
   }


   public List<Test> getTestsThatWereNotRun()
   {
      return Collections.unmodifiableList (mTestsThatWereNotRun);
   }


   public List<Test> getTestsThatHung()
   {
      return Collections.unmodifiableList(mTestsThatHung);
   }


   /**
    * The first check at a location creates the info and registers it in both the map and the
    * ordered list; later checks at that location, from other tests, are added to that info.
    */
   private void addAssertion(final TestOrTestNode test, final AssertionFailedCheck assertion)
   {
      final String location = assertion.getLocation();
      AssertionInfo assertionInfo = mLocationToAssertionInfo.get(location);
      if (assertionInfo == null)
      {
         assertionInfo = new AssertionInfo(test, assertion);
         mLocationToAssertionInfo.put(location, assertionInfo);
         mAssertionInfos.add(assertionInfo);
      }
      else
      {
         assertionInfo.add(test, assertion);
      }
   }


   public List<AssertionInfo> getAssertionInfos()
   {
      return Collections.unmodifiableList(mAssertionInfos);
   }


   private void addCPPAssertion(final Test test, final CPPAssertionFailedCheck assertion)
   {
      final String location = assertion.getLocation();
      CPPAssertionInfo assertionInfo = mLocationToCPPAssertionInfo.get(location);
      if (assertionInfo == null)
      {
         assertionInfo = new CPPAssertionInfo(test, assertion);
         mLocationToCPPAssertionInfo.put(location, assertionInfo);
         mCPPAssertionInfos.add(assertionInfo);
      }
      else
      {
         assertionInfo.add(test, assertion);
      }
   }


   private void addNitroAssertion(final Test test, final NitroAssertionFailedCheck assertion)
   {
      final String location = assertion.getLocation();
      NitroAssertionInfo assertionInfo = mLocationToNitroAssertionInfo.get(location);
      if (assertionInfo == null)
      {
         assertionInfo = new NitroAssertionInfo (test, assertion);
         mLocationToNitroAssertionInfo.put(location, assertionInfo);
         mNitroAssertionInfos.add(assertionInfo);
      }
      else
      {
         assertionInfo.add(test, assertion);
      }
   }


   /**
    * Orders by hit count, highest first: hit counts 5, 12 and 3 sort as 12, 5, 3. Ties keep their
    * list order because Collections.sort is stable.
    */
   private static final class HitCountComparator implements Comparator<AbstractAssertionInfo>
   {

      @Override
      public int compare(final AbstractAssertionInfo o1, final AbstractAssertionInfo o2)
      {
         final int hitCount1 = o1.getHitCount();
         final int hitCount2 = o2.getHitCount();
         return Integer.compare(hitCount2, hitCount1);
      }

   }

   private static final HitCountComparator HIT_COUNT_COMPARATOR = new HitCountComparator();

   private ApplicationInfo mApplicationInfo;


   /**
    * Aggregates failed-assertion checks that share one location across tests. The first check
    * supplies the location and descriptive fields. Hit counts are summed, and each test is counted
    * as an error or a warning according to its own check's severity.
    */
   public static abstract class AbstractAssertionInfo<CheckType extends AbstractAssertionFailedCheck>
   {
      protected AbstractAssertionInfo(final TestOrTestNode test, final CheckType assertion)
      {
         mTests.add(test);
         mFirstAssertionFailedCheck = assertion;
         mHitCount = assertion.getHitCount();

         // Any severity other than ERROR counts as a warning.
         if (assertion.getSeverity() == CheckSeverity.ERROR)
            ++mNumTestsWasErrorIn;
         else
            ++mNumTestsWasWarningIn;
      }


      public String getLocation()
      {
         return mFirstAssertionFailedCheck.getLocation();
      }


      public int getHitCount()
      {
         return mHitCount;
      }


      public int getNumTestsWasErrorIn()
      {
         return mNumTestsWasErrorIn;
      }


      public int getNumTestsWasWarningIn()
      {
         return mNumTestsWasWarningIn;
      }


      public List<TestOrTestNode> getTests()
      {
         return Collections.unmodifiableList(mTests);
      }


      public TestOrTestNode getFirstTest()
      {
         return mTests.get(0);
      }


      public CheckType getFirstAssertionFailedCheck()
      {
         return mFirstAssertionFailedCheck;
      }


      /**
       * The same test must not be added twice, which is asserted; the severity of this check
       * decides which per-test counter grows.
       */
      public void add(final TestOrTestNode test, final AbstractAssertionFailedCheck assertion)
      {
         assert BaseTestClientProject.nick(!mTests.contains(test));
         mTests.add(test);
         mHitCount += assertion.getHitCount();

         if (assertion.getSeverity() == CheckSeverity.ERROR)
            ++mNumTestsWasErrorIn;
         else
            ++mNumTestsWasWarningIn;
      }


      public abstract void print(final PrintWriter out);

      /**
       * Never empty after construction, so getFirstTest always has an element to return.
       */
      private final List<TestOrTestNode> mTests = new ArrayList<>(3);
      private int mNumTestsWasErrorIn = 0;
      private int mNumTestsWasWarningIn = 0;
      protected final CheckType mFirstAssertionFailedCheck;
      private int mHitCount = 0;
   }


   public static class AssertionInfo extends AbstractAssertionInfo<AssertionFailedCheck>
   {
      public AssertionInfo(final TestOrTestNode test, final AssertionFailedCheck assertion)
      {
         super(test, assertion);
      }


      public String getAuthor()
      {
         return mFirstAssertionFailedCheck.getAuthor();
      }


      public String getModule()
      {
         return mFirstAssertionFailedCheck.getModule();
      }


      @Override
      public void print(final PrintWriter out)
      {
         // Only the first check's severity picks which count to print. Example: if the first check
         // is ERROR and two later tests hit the location at WARNING, it prints the error count 1
         // with "fail", and the two warning tests are not mentioned.
         final boolean causedTestsToFail = mFirstAssertionFailedCheck.getSeverity() == CheckSeverity.ERROR;
         out.println("\n    " + getLocation());
         out.println("        by " + getAuthor() + " in " + getModule() + " caused "
                     + (causedTestsToFail ? getNumTestsWasErrorIn() : getNumTestsWasWarningIn()) + " tests to "
                     + (causedTestsToFail ? "fail" : "have warnings") + " and failed " + getHitCount()
                     + " times (First test " + getFirstTest().getTestPath() + ").");
      }
   }


   public static class CPPAssertionInfo extends AbstractAssertionInfo<CPPAssertionFailedCheck>
   {

      public CPPAssertionInfo(final Test test, final CPPAssertionFailedCheck assertion)
      {
         super (test, assertion);
      }


      public String getFileName()
      {
         return mFirstAssertionFailedCheck.getFileName();
      }


      public int getLineNumber()
      {
         return mFirstAssertionFailedCheck.getLineNumber();
      }


      @Override
      public void print(final PrintWriter out)
      {
         final boolean causedTestsToFail = mFirstAssertionFailedCheck.getSeverity() == CheckSeverity.ERROR;
         out.println("\n    " + getLocation());
         out.println("         caused " + (causedTestsToFail ? getNumTestsWasErrorIn() : getNumTestsWasWarningIn())
                            + " tests to " + (causedTestsToFail ? "fail" : "have warnings") + " and failed " + getHitCount()
                            + " times (First test " + getFirstTest().getTestPath() + ").");
      }


   }


   public static class NitroAssertionInfo extends AbstractAssertionInfo<NitroAssertionFailedCheck>
   {

      public NitroAssertionInfo(final Test test, final NitroAssertionFailedCheck assertion)
      {
         super (test, assertion);
      }


      /**
       * Joins device and function name with a colon; print appends the line number after another
       * colon.
       */
      public String getDeviceName()
      {
         return mFirstAssertionFailedCheck.getDeviceName() + ":" + mFirstAssertionFailedCheck.getFunctionName();
      }


      public int getLineNumber()
      {
         return mFirstAssertionFailedCheck.getLineNumber();
      }

      @Override
      public void print(final PrintWriter out)
      {
         final boolean causedTestsToFail = mFirstAssertionFailedCheck.getSeverity() == CheckSeverity.ERROR;
         out.println("\n    " + getDeviceName() + ":" + getLineNumber());
         out.println("         caused " + (causedTestsToFail ? getNumTestsWasErrorIn() : getNumTestsWasWarningIn())
                            + " tests to " + (causedTestsToFail ? "fail" : "have warnings") + " and failed " + getHitCount()
                            + " times (First test " + getFirstTest().getTestPath() + ").");
      }
   }

   public String getReportHeader()
   {
      return mReportHeader;
   }


   public void setReportHeader(final String reportHeader)
   {
      mReportHeader = reportHeader;
   }

   /**
    * May hold test nodes as well as tests, unlike the other outcome lists.
    */
   private final List<TestOrTestNode> mTestsThatCrashed = new ArrayList<>();

   private final List<Test> mTestsThatFailed = new ArrayList<>();

   private final List<Test> mTestsThatPassed = new ArrayList<>();

   private final List<Test> mTestsThatHung = new ArrayList<>();


   private final List<TestNode> mTestNodesThatCouldNotListChildren = new ArrayList<>();


   /**
    * Keyed by location for lookup while adding; the list below keeps the same infos in first-seen
    * order for printing and comparison.
    */
   private final Map<String, AssertionInfo> mLocationToAssertionInfo = new HashMap<>();


   private final List<AssertionInfo> mAssertionInfos = new ArrayList<>();


   private final Map<String, CPPAssertionInfo> mLocationToCPPAssertionInfo = new HashMap<>();

   private final List<CPPAssertionInfo> mCPPAssertionInfos = new ArrayList<>();


   private final Map<String, NitroAssertionInfo> mLocationToNitroAssertionInfo = new HashMap<>();

   private final List<NitroAssertionInfo> mNitroAssertionInfos = new ArrayList<>();


   /**
    * Holds only Test entries; its size is the total shown in summaries.
    */
   private final List<Test> mAllTests = new ArrayList<>(50);

   private ApplicationInfo mPreviousApplicationInfo;

   /**
    * Filled only by compareToPrevious, like the other difference lists below.
    */
   private final List<Test> mTestsThatRegressed = new ArrayList<>();

   private final List<Test> mTestsThatWereFixed = new ArrayList<>();

   private final List<Test> mTestsThatWereNotRun = new ArrayList<>(50);

   private final List<AssertionInfo> mNewAssertions = new ArrayList<>();

   private final List<AssertionInfo> mAssertionsThatWereFixed = new ArrayList<>();

   private final List<CPPAssertionInfo> mNewCPPAssertions = new ArrayList<>();

   private final List<CPPAssertionInfo> mCPPAssertionsThatWereFixed = new ArrayList<>();

   /**
    * Kept for the hit-count deltas; null until compareToPrevious runs.
    */
   private TestSummaryReport mPreviousReport;

   /**
    * Printed before everything else when it is non-null and non-empty.
    */
   private String mReportHeader;

}
