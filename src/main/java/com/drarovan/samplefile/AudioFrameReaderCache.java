package com.drarovan.samplefile;

import com.drarovan.projects.BaseSoundProject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps open audio frame readers for reuse, keyed by data source equality. All use is confined to
 * one thread.
 */
public class AudioFrameReaderCache {

    public AudioFrameReaderCache(long cachedOpenTimeMs) {
        mCachedOpenTimeMs = cachedOpenTimeMs;
    }

    public long getCachedOpenTimeMs() {
        return mCachedOpenTimeMs;
    }

    /**
     * Opens the file for reading, reusing a cached audio frame reader for it if
     * there is one.
     *
     * @param file File containing the binary data to read
     * @return an AudioFrameReader instance reading from this file
     * @throws IOException              Unspecified IO error
     */
    public final AudioFrameReader open(File file) throws IOException {
        return openAudioFrameReader(new FileAudioDataSource(file));
    }

    /**
     * Default open method if file is stored within a container file.
     *
     * @param file File containing the binary data to read
     * @param offset Offset of the audio data in the file
     * @return an AudioFrameReader instance which reads from this data source
     * @throws IOException Unspecified IO error
     */
    public final AudioFrameReader open(File file, long offset) throws IOException {
        return openAudioFrameReader(new FileAudioDataSource(file, offset));
    }

    /**
     * Returns the cached audio frame reader for the given data source, creating
     * a new cache entry for it if there is none yet.
     *
     * @param audioDataSource audioDataSource to read the data from
     * @return an AudioFrameReader instance which reads from this data source
     * @throws IOException Unspecified IO error
     */
    public AudioFrameReader openAudioFrameReader(AudioDataSource audioDataSource) throws IOException {
        // The thread check runs only with assertions enabled.
        assert checkIsCalledOnSameThread();
        var cachedAudioDataSource = getCachedOpenAudioDataSource(audioDataSource);
        if (cachedAudioDataSource == null) {
            // Equal data sources share one reader instance, so callers also share its read
            // position.
            cachedAudioDataSource = new CachedAudioFrameReaderEntry(this, audioDataSource);
            mCachedAudioDataSources.add(cachedAudioDataSource);
            assert BaseSoundProject.nick(getCachedOpenAudioDataSource(audioDataSource) == cachedAudioDataSource);
        }
        return cachedAudioDataSource.mCachedAudioFrameReader;
    }

    private CachedAudioFrameReaderEntry getCachedOpenAudioDataSource(AudioDataSource audioDataSource) {
        assert checkIsCalledOnSameThread();
        for (var cachedAudioFrameReaderEntry : mCachedAudioDataSources) {
            // A linear scan that depends on AudioDataSource.equals. Sources that are not equal
            // always get separate entries.
            if (cachedAudioFrameReaderEntry.getAudioDataSource().equals(audioDataSource)) {
                return cachedAudioFrameReaderEntry;
            }
        }
        return null;
    }

    public void makeSureFileIsClosed(File file) {
        assert checkIsCalledOnSameThread();
        Iterator<CachedAudioFrameReaderEntry> iterator = mCachedAudioDataSources.iterator();
        while (iterator.hasNext()) {
            CachedAudioFrameReaderEntry entry = iterator.next();
            // Closes and drops every entry on this file, whatever its byte offset. Sources other
            // than FileAudioDataSource are never matched.
            if (entry.getAudioDataSource() instanceof FileAudioDataSource fileAudioDataSource) {
                if (fileAudioDataSource.getFile().equals(file)) {
                    entry.close();
                    iterator.remove();
                }
            }
        }
    }

    public void cleanUpCache() {
        assert checkIsCalledOnSameThread();
        Iterator<CachedAudioFrameReaderEntry> iterator = mCachedAudioDataSources.iterator();
        while (iterator.hasNext()) {
            CachedAudioFrameReaderEntry entry = iterator.next();
            // An entry is dropped only when closeIfNeeded reports that it closed.
            if (entry.closeIfNeeded()) {
                iterator.remove();
            }
        }
    }

    /**
     * The first calling thread is bound, and later calls must come from it. It always returns true
     * so it can sit inside an assert, so with assertions off no thread is ever bound.
     */
    private boolean checkIsCalledOnSameThread() {
        if (mThread == null) {
            mThread = Thread.currentThread();
        }
        assert BaseSoundProject.nick(mThread == Thread.currentThread());
        return true;
    }

    private final List<CachedAudioFrameReaderEntry> mCachedAudioDataSources = new ArrayList<>(20);
    private Thread mThread;
    private final long mCachedOpenTimeMs;
}
