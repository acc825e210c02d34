/*
 * Runs on the DownloadCache's executor and copies a remote file's input stream into its cache file
 * output in 1024-byte chunks. Each chunk is written and flushed, then reported to the shared
 * DownloadingOpenState. The open state is also told of success at end of stream, or of an
 * IOException. Progress is shown as a fraction of the remote length only when the file info
 * carries a length. Whatever happens, both streams are closed and the open state's open count is
 * decremented.
 */
package com.drarovan.base.vfs.cache;

import com.drarovan.base.background_task.ProgressableBackgroundTask;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.vfs.FileContents;
import com.drarovan.base.vfs.FileInfo;
import com.drarovan.base.vfs.FileInfoField;
import com.drarovan.base.vfs.UserCanceledException;
import com.drarovan.projects.BaseVfsCacheProject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.Consumer;

class DownloadIntoCacheBackgroundTask extends ProgressableBackgroundTask {
    private long mAmountDownloaded;
    private final DownloadingOpenState mOpenState;
    private final InputStream mRemoteContentsInput;
    private final OutputStream mCachedContentsFileOutput;
    private boolean mHasBeenCanceled;
    /**
     * Remote length in bytes, or -1 when the file info has no length, which turns progress display
     * off.
     */
    private final long mRemoteFileLength;

    /**
     * @param openState     state holding the remote input and the cache output
     * @param initialAmount number of bytes already downloaded
     */
    public DownloadIntoCacheBackgroundTask(
            DownloadingOpenState openState,
            long initialAmount
    ) {
        super(
                openState.getDownloadCache().getBackgroundTaskManager(),
                openState.getDownloadCache().getDownloadExecutor()
        );
        mOpenState = openState;
        mRemoteContentsInput = openState.mRemoteContentsInput;
        mCachedContentsFileOutput = openState.mCachedContentsFileOutput;
        FileContents remoteFileContents = openState.mRemoteFileContents;
        FileInfo fileInfo = remoteFileContents.getFileInfo();
        assert BaseVfsCacheProject.nick(fileInfo != null);
        if (fileInfo != null
                &&
                fileInfo.hasField(FileInfoField.LENGTH)
        ) {
            mRemoteFileLength = fileInfo.getLength();
            setCanShowProgress(true);
        } else {
            // can't provide estimate
            mRemoteFileLength = -1;
            setCanShowProgress(false);
        }
        // Bytes already downloaded count toward progress. With a length of 1000 and initialAmount
        // 200, reading 300 more reports 500 / 1000 = 0.5.
        mAmountDownloaded = initialAmount;
    }

    @Override
    protected void visitLocalizationKeys(LocalizationKeyVisitor visitor) {
        visitor.visitLocalizationKey(BaseVfsCacheProject.INSTANCE, "download");
    }

    @Override
    protected void listLocalizationParams(Consumer<Object> args) {
        super.listLocalizationParams(args);
        args.accept(mOpenState.getRemoteFile().getName());
    }

    @Override
    public boolean canBeCanceled() {
        return true;
    }

    @Override
    public void cancel() {
        // run checks this flag only before each read. A cancelled run throws UserCanceledException
        // and still goes through the finally block.
        mHasBeenCanceled = true;
        super.cancel();
    }

    @Override
    public void run() {
        try {
            byte[] buf = new byte[1024];

            int amountRead;

            while (true) {
                if (mHasBeenCanceled)
                    throw new UserCanceledException();

                amountRead = mRemoteContentsInput.read(buf);
                // End of stream is -1. A zero-byte read is not expected; it is asserted against
                // and otherwise skipped.
                if (amountRead == -1)
                    break;
                assert BaseVfsCacheProject.nick(amountRead > 0);
                if (amountRead > 0) {
                    mAmountDownloaded += amountRead;
                    mCachedContentsFileOutput.write(buf, 0, amountRead);
                    // Flushing before downloadedData means the reported bytes have already been
                    // handed to the cache output.
                    mCachedContentsFileOutput.flush();
                    mOpenState.downloadedData(amountRead);
                    // The > 0 test skips both an unknown length (-1) and a zero length, which
                    // avoids division by zero. pinToRange caps the fraction at 1.0 if more bytes
                    // arrive than the stated length.
                    if (mRemoteFileLength > 0)
                        updateProgress(
                                MathUtils.pinToRange(
                                        ((double) mAmountDownloaded) / mRemoteFileLength,
                                        0.0,
                                        1.0
                                )
                        );
                }
            }
            mOpenState.successfullyDownloaded();
        } catch (IOException e) {
            mOpenState.errorDownloading(e);
        } finally {
            // always close
            try {
                // The remote input and the cache file output are closed here. Close failures are
                // ignored so the open count is still decremented afterwards, on success, error or
                // cancellation.
                mRemoteContentsInput.close();
            } catch (IOException e) {
                // ignored
            }
            // Its own try block keeps a failed input close from skipping the output close.
            try {
                mCachedContentsFileOutput.close();
            } catch (IOException e) {
                // ignored
            }

            // let the open-tracker know that we've completed
            mOpenState.decrementOpenCount();
        }
    }
}
