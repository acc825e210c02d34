package com.drarovan.base.testing;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.test.protocol.FileComparisonFailedCheck;
import com.drarovan.base.test.protocol.FileComparisonPassedCheck;
import com.drarovan.base.test.protocol.FileExistsCheck;
import com.drarovan.base.test.protocol.FileExistsFailedCheck;
import com.drarovan.base.test.protocol.FileExistsPassedCheck;
import com.drarovan.projects.BaseTestFrameworkProject;

import java.io.File;
import java.io.IOException;

/**
 * Checker for files.
 */
public class FileChecker extends ObjectChecker<File> {
    /**
     * Creates a new object checker. This constructor is not intended to be used by user code.
     */
    public FileChecker(Test test, File file, String name) {
        super(test, file, name);
    }

    /**
     * Creates a new object checker. This constructor is not intended to be used by user code.
     */
    public FileChecker(Test test, File file) {
        super(test, file);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public FileChecker warning() {
        return (FileChecker) super.warning();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public FileChecker critical() {
        return (FileChecker) super.critical();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public FileChecker isNotNull() {
        return (FileChecker) super.isNotNull();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public FileChecker isNull() {
        return (FileChecker) super.isNull();
    }

    /**
     * Checks this file is a non-directory.
     */
    public FileChecker isFile() {
        // isFile() is false both for a directory and for a missing path, so both fail the same
        // way.
        boolean passed = mObject.isFile();

        if (passed) {
            addCheck(new FileExistsPassedCheck(mObject, FileExistsCheck.FileType.FILE));
        } else {
            // Unlike the directory and existence checks, this failure uses both the critical and
            // the warning flags of this checker.
            addCheck(new FileExistsFailedCheck(mObject, FileExistsCheck.FileType.FILE, mIsCritical, mIsWarning, Thread.currentThread().getStackTrace()));
        }

        return this;
    }

    /**
     * Checks this file is a directory.
     */
    public FileChecker isDirectory() {
        // The null status is checked first. isNotNull() adds a check only on the first null-status
        // call of this checker.
        isNotNull().checkIsDirectory();
        return this;
    }

    private void checkIsDirectory() {
        boolean passed = mObject.isDirectory();

        if (passed) {
            addCheck(new FileExistsPassedCheck(mObject, FileExistsCheck.FileType.DIRECTORY));
        } else {
            // Always treated as non-critical; the warning flag comes from this checker.
            addCheck(new FileExistsFailedCheck(mObject, FileExistsCheck.FileType.DIRECTORY, false, mIsWarning, Thread.currentThread().getStackTrace()));
        }
    }

    /**
     * Checks this file exists (isNotNull and checks the file exists as either a file or directory).
     */
    public FileChecker exists() {
        return exists(false);
    }

    /**
     * Checks this file exists (isNotNull and checks the file exists as either a file or directory), treating a failure as critical. Returns {@code this}
     * to allow for call-chaining.
     */
    public FileChecker existsCritical() {
        return exists(true);
    }

    /**
     * Checks this file exists (isNotNull and checks the file exists as either a file or directory). Returns {@code this} to allow for call-chaining.
     * 
     * @param critical Whether a failure of the existence check is critical.
     */
    public FileChecker exists(boolean critical) {
        // The critical argument applies only to the existence check. The preceding null check uses
        // isNotNull()'s own default, which is critical.
        isNotNull().checkExists(critical);
        return this;
    }

    private void checkExists(boolean critical) {
        // exists() is true for files and directories alike, so FILE_OR_DIRECTORY is reported
        // either way.
        boolean passed = mObject.exists();

        if (passed) {
            addCheck(new FileExistsPassedCheck(mObject, FileExistsCheck.FileType.FILE_OR_DIRECTORY));
        } else {
            // The warning flag comes from this checker.
            addCheck(new FileExistsFailedCheck(mObject, FileExistsCheck.FileType.FILE_OR_DIRECTORY, critical, mIsWarning, Thread.currentThread().getStackTrace()));
        }
    }

    /**
     * Returns the length of this file as interpreted by {@link File#length()}.
     */
    public LongChecker length() {
        // The returned LongChecker is named, so its passed checks are recorded. File.length()
        // gives 0 for a missing file.
        return new LongChecker(mTest, mObject.length(), "File length of " + mObject.getPath());
    }

    /**
     * Checks that this file is the same as the specified file. This is checked by comparing their byte contents, the files are equal if they have the same
     * byte contents.
     * 
     * @param otherFile the file to compare to
     */
    public FileChecker hasSameContentsAs(final File otherFile) {
        return hasSameContentsAs(otherFile, false);
    }

    /**
     * Checks that this file is the same as the specified file. This is checked by comparing their byte contents, the files are equal if they have the same
     * byte contents.
     * 
     * @param otherFile the file to compare to
     * @param critical whether a failure is critical.
     */
    public FileChecker hasSameContentsAs(final File otherFile, boolean critical) {
        assert BaseTestFrameworkProject.nick(otherFile != null);

        // We should also make sure the other file is valid.
        mTest.check(otherFile).isNotNull();

        boolean passed = false;
        try {
            // An IOException is logged and counts as a mismatch, so the comparison check fails
            // rather than the test throwing.
            passed = FileUtilities.areFileContentsTheSame(mObject, otherFile);
        } catch (IOException e) {
            BaseTestFrameworkProject.LOG.error("Error checking file contents are the same", e);
        }

        if (passed) {
            addCheck(new FileComparisonPassedCheck(mName, otherFile, mObject));
        } else {
            // The critical argument sets criticality; the warning flag comes from this checker.
            addCheck(new FileComparisonFailedCheck(mName, otherFile, mObject, critical, mIsWarning, Thread.currentThread().getStackTrace()));
        }

        return this;
    }

    /**
     * Checks the file contents against a reference file.
     * <p>
     * Delegates to other checks.
     * 
     * @param otherFile reference file to check against.
     * @param contentsMatch
     *            implementation of reference check; assumed to do the checking using normal test checks.
     */
    public FileChecker matchesFileContents(final File otherFile, final Runnable contentsMatch) {
        // A failed match defaults to non-critical.
        return matchesFileContents(otherFile, contentsMatch, false);
    }

    /**
     * Checks the file contents against a reference file.
     * <p>
     * Delegates to other checks.
     * 
     * @param otherFile reference file to check against.
     * @param contentsMatch
     *            implementation of reference check; assumed to do the checking using normal test checks.
     * @param critical whether a failure is critical.
     */
    public FileChecker matchesFileContents(final File otherFile, final Runnable contentsMatch, boolean critical) {
        // We should also make sure the other file is valid.
        mTest.check(otherFile).isNotNull();

        // The outcome of contentsMatch, as reported by checkSuccessful, decides the single summary
        // check added below.
        boolean passed = mTest.checkSuccessful(contentsMatch);

        if (passed) {
            addCheck(new FileComparisonPassedCheck(mName, otherFile, mObject));
        } else {
            // As in hasSameContentsAs, the warning flag comes from this checker.
            addCheck(new FileComparisonFailedCheck(mName, otherFile, mObject, critical, mIsWarning, Thread.currentThread().getStackTrace()));
        }

        return this;
    }
}
