package com.drarovan.windowing_system.clipboard;

import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.Display;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The contents of a clipboard.
 *
 * This object holds various representations and objects of the contents of a single clipboard entry.
 */
public abstract class ClipboardContents {
    /** The standard MIME types */
    public static final String PLAIN_TEXT_MIME_TYPE = "text/plain";
    public static final String PLAIN_UTF8_TEXT_MIME_TYPE = "text/plain;charset=utf-8";
    public static final String URI_MIME_TYPE = "text/uri";

    protected ClipboardContents(Display aDisplay) {
        assert WindowingSystemCoreProject.nick(aDisplay != null);

        this.mDisplay = aDisplay;
    }

    /**
     * Get rid of the contents of the clipboard.
     * This stops the background thread that runs the clipboard analyzers.
     */
    public void dispose() {
        assert WindowingSystemCoreProject.nick(!mHasBeenDisposed);

        mHasBeenDisposed = true;
        // The empty task wakes the background thread if it is blocked in take(), so it re-checks
        // mHasBeenDisposed and leaves its loop. The interrupt covers the same wait a second way.
        mClipboardAnalyzerTaskQueue.offer(() -> { });
        // The thread is only created once the first analyzer is queued, so contents that never ran
        // an analyzer have none.
        if(mClipboardAnalyzerBackgroundThread != null)
            mClipboardAnalyzerBackgroundThread.interrupt();
    }

    public long getCreatedTime() {
        return mCreatedTime;
    }

    /** Whether this clipboard has been disposed. */
    public boolean hasBeenDisposed() {
        return mHasBeenDisposed;
    }

    /** Whether this is a local clipboard. */
    public boolean isLocal() {
        return true;
    }

    public Display getDisplay() {
        return mDisplay;
    }

    public void setIsDragAndDropClipboard(boolean aIsDragAndDropClipboard) {
        this.mIsDragAndDropClipboard = aIsDragAndDropClipboard;
    }

    public boolean isDragAndDropClipboard() {
        return mIsDragAndDropClipboard;
    }

    /** @return true if the clipboard is empty, false if there is content on this clipboard. */
    public boolean isEmpty() {
        // Pending object providers count as content even though their objects have not been
        // created yet.
        return mLocalObjects.isEmpty() && mDataProviders.isEmpty() && mLocalObjectProviders.isEmpty();
    }


    /**
     * Get the number of contained local objects.
     *
     * @return the number of contained local objects.
     */
    public int getLocalObjectCount() {
        return mLocalObjects.size();
    }

    /**
     * Get the local object at the specified index.
     *
     * This can be used as an alternative for using an <code>Iterator</code> on the return value of
     * getLocalObjects(). This method may be faster than an <code>Iterator</code> if the list has a
     * special implementation for random access, which is not guaranteed by the List API.
     *
     * @param aIndex of the list to return the object at.
     *
     * @return the object at the index.
     */
    public Object getLocalObjectAt(int aIndex) {
        return mLocalObjects.get(aIndex);
    }

    /**
     * Get the local objects as a list.
     */
    public List<Object> getLocalObjects() {
        // The caller gets a copy, so changing the returned list never changes this clipboard.
        return new ArrayList<>(mLocalObjects);
    }

    /**
     * Check whether a contained local object is of a specific class.
     *
     * Note: If no such object is available yet, the clipboard analyzers providing the type are
     * started in the background.
     *
     * @param aClass the type of the object.
     *
     * @return true if an object of the specified type exists, otherwise false.
     */
    public boolean hasLocalObject(Class<?> aClass) {
        // Objects that already exist are checked first. Providers are matched by their declared
        // type only, and their objects are not created here.
        for(Object object : mLocalObjects) {
            if(aClass.isAssignableFrom(object.getClass()))
                return true;
        }

        for(LocalObjectProvider<?> objectProvider : mLocalObjectProviders) {
            assert WindowingSystemCoreProject.nick(objectProvider != null);

            Class<?> objectProviderClass = objectProvider.getObjectType();
            if(aClass.isAssignableFrom(objectProviderClass))
                return true;
        }

        // If nothing matches, analyzers that could produce the type are queued in the background
        // before returning false.
        prepareLocalObjectsImpl(aClass);

        // TODO: Bad return value since the local object might be available at some point in the future.
        //  For now we assume that a method caller that is interested in a future events, will check
        //  the method return eventually.
        return false;
    }

    /**
     * Check whether local objects of these classes are available.
     *
     * @param aClasses The local object classes to check.
     * @return true if any local objects are available.
     */
    public boolean hasLocalObjects(Class<?> [] aClasses) {
        // Unlike hasLocalObject, this never starts analyzers. It is true as soon as any one of the
        // classes is present. The analyzer thread calls it too, so the lists are read under their
        // lock.
        synchronized(mLocalObjects) {
            for(Class<?> aClass : aClasses) {
                for(Object object : mLocalObjects) {
                    if(aClass.isAssignableFrom(object.getClass()))
                        return true;
                }
            }

            for(LocalObjectProvider<?> objectProvider : mLocalObjectProviders) {
                assert WindowingSystemCoreProject.nick(objectProvider != null);

                Class<?> objectProviderClass = objectProvider.getObjectType();
                for(Class<?> aClass : aClasses) {
                    if(aClass.isAssignableFrom(objectProviderClass))
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * Get the local object of the specified type.
     *
     * Before calling this method one should most likely call prepareLocalObjects(Class<?>).
     *
     * Also note that the object returned by this method might not be the only object of that type.
     * See getLocalObjects(Class<?>) and getLocalObjects(Class<?>[]) if you want all of the
     * available objects of a type.
     *
     * @param aClass the type of the object.
     *
     * @return an object of the type or null if no object of that type is available.
     */
    public <T> T getLocalObject(Class<T> aClass) {
        // When several objects match, the first in insertion order wins.
        for(Object object : mLocalObjects) {
            if(aClass.isAssignableFrom(object.getClass()))
                return (T) object;
        }

        // If we didn't find it, look among the local object providers.
        for(Iterator<LocalObjectProvider<?>> iter = mLocalObjectProviders.iterator(); iter.hasNext();) {
            LocalObjectProvider<?> objectProvider = iter.next();
            assert WindowingSystemCoreProject.nick(objectProvider != null);

            Class<?> objectProviderClass = objectProvider.getObjectType();
            // A provider is called at most once. Its object moves into mLocalObjects and the
            // provider is dropped, so later lookups find the object directly.
            if(aClass.isAssignableFrom(objectProviderClass)) {
                T object = (T) objectProvider.getLocalObject();
                // This local object is now available. Move it to the local objects.
                addLocalObject(object);
                synchronized(mLocalObjects) {
                    iter.remove();
                }
                return object;
            }
        }

        prepareLocalObjectsImpl(aClass);

        // TODO: Bad return value since the local object might be available at some point in the future.
        //  For now we assume that a method caller that is interested in a future events, will check
        //  the method return eventually.
        return null;
    }

    /**
     * Get all local objects of the specified type.
     *
     * Before calling this method one should most likely call prepareLocalObjects(Class<?>).
     *
     * @param aClass the type of the objects.
     *
     * @return a list of the objects, possibly empty.
     */
    public <T> List<T> getLocalObjects(Class<T> aClass) {
        // This unchecked cast holds because every element passed isAssignableFrom against aClass.
        return (List<T>) getLocalObjects(new Class<?>[] { aClass });
    }

    /**
     * Get all local objects of the specified types.
     *
     * Before calling this method one should most likely call prepareLocalObjects(Class<?>).
     *
     * @param aClasses the type of the objects.
     *
     * @return a list of the objects, possibly empty.
     */
    public List<Object> getLocalObjects(Class<?> [] aClasses) {
        // Existing matches come first, then every matching provider is made to create its object.
        // No analyzers are started.
        List<Object> localObjects = new ArrayList<>(mLocalObjects.size());

        for(Object object : mLocalObjects) {
            for(Class<?> aClass : aClasses) {
                if(aClass.isAssignableFrom(object.getClass()))
                    localObjects.add(object);
            }
        }

        // Check all local object providers to see if we have any providers for these local objects.
        for(Iterator<LocalObjectProvider<?>> iter = mLocalObjectProviders.iterator(); iter.hasNext();) {
            LocalObjectProvider<?> objectProvider = iter.next();
            assert WindowingSystemCoreProject.nick(objectProvider != null);

            Class<?> objectProviderClass = objectProvider.getObjectType();
            for(Class<?> aClass : aClasses) {
                if(aClass.isAssignableFrom(objectProviderClass)) {
                    Object object = objectProvider.getLocalObject();
                    // This local object is now available. Move it to the local objects.
                    addLocalObject(object);
                    synchronized(mLocalObjects) {
                        iter.remove();
                    }
                    localObjects.add(object);
                    break;
                }
            }
        }

        return localObjects;
    }

    /**
     * Get the text representation of this clipboard contents.
     *
     * If a local object of String type is present, that object is returned; otherwise the text of
     * the plain text data provider is used.
     *
     * @return the text of the clipboard or null if no text is available.
     */
    public final String getText() {
        return getText(PLAIN_TEXT_MIME_TYPE);
    }

    /**
     * Get the text from this clipboard with a special mime type.
     *
     * @return the text representation of the data with the specified mime type.
     */
    public String getText(String aMimeType) {
        // Any thread may call this until the contents join a clipboard. After that, only the event
        // dispatch thread may.
        assert WindowingSystemCoreProject.nick(isEventDispatchThreadOrIsNotInClipboard());

        boolean isGlobalPlainText = aMimeType.equals(PLAIN_TEXT_MIME_TYPE);

        // Only the exact "text/plain" type prefers a local String. Every other type, including
        // PLAIN_UTF8_TEXT_MIME_TYPE, goes straight to its data provider.
        if(isGlobalPlainText) {
            // We have a local object of String type, and that should be the preferred text.
            String text = getLocalObject(String.class);
            if(text != null)
                return text;
        }

        ClipboardDataProvider dataProvider = getDataProvider(aMimeType);
        if(dataProvider instanceof ClipboardTextDataProvider) {
            ClipboardTextDataProvider textDataProvider = (ClipboardTextDataProvider) dataProvider;
            String text = textDataProvider.getText();
            // Text read from a provider is cached through doSetLocalText. That replaces a
            // non-local provider with a LocalTextDataProvider, and for plain text it may add a
            // String local object.
            if(text != null)
                doSetLocalText(aMimeType, text);
            return text;
        }

        return null;
    }

    /**
     * Set the specified text to this clipboard.
     *
     * For the plain text mime type, this method also makes sure that the specified text is
     * available as a local object of the type String.
     *
     * @param aText the text to set. Must be non-null.
     */
    public void setLocalText(String aMimeType, String aText) {
        assert WindowingSystemCoreProject.nick(aText != null);
        // A '\0' is not allowed here because doSetLocalText would cut the text there and the check
        // after the call would fail.
        assert WindowingSystemCoreProject.nick(aText.indexOf('\0') < 0);

        doSetLocalText(aMimeType, aText);

        assert WindowingSystemCoreProject.nick(getText(aMimeType).equals(aText));
    }

    public final void setLocalText(String aText) {
        setLocalText(PLAIN_TEXT_MIME_TYPE, aText);
    }

    private void doSetLocalText(String aMimeType, String aText) {
        assert WindowingSystemCoreProject.nick(aMimeType != null);
        assert WindowingSystemCoreProject.nick(aText != null);

        // Clean up the text in case the method arguments are from arbitrary binary data.
        {
            // Everything from the first '\0' on is dropped. For example, "ab\0cd" is stored as
            // "ab".
            int index = aText.indexOf('\0');
            if(index >= 0)
                aText = aText.substring(0, index);
        }

        ClipboardDataProvider dataProvider = getDataProvider(aMimeType);
        // An existing local provider is updated in place and keeps its position. Any other
        // provider must be removed first, because addDataProvider requires the MIME type to be
        // free.
        if(dataProvider instanceof LocalTextDataProvider)
            ((LocalTextDataProvider) dataProvider).setText(aText);
        else {
            if(dataProvider != null)
                removeDataProvider(dataProvider);

            addDataProvider(new LocalTextDataProvider(aMimeType, aText));
        }

        // Make sure that the local objects contain an instance of the String type.
        if(aMimeType.equals(PLAIN_TEXT_MIME_TYPE)) {
            String oldText = getLocalObject(String.class);
            if(oldText == null)
                addLocalObject(aText);
            else if(!oldText.equals(aText))
                mLocalObjects.set(mLocalObjects.indexOf(oldText), aText);
        }
    }

    /**
     * Insert a local object.
     *
     * @param aObject the local object to add.
     */
    public void addLocalObject(Object aObject) {
        assert WindowingSystemCoreProject.nick(aObject != null);
        // Providers must go through addLocalObjectProvider or addDataProvider, not be stored as
        // plain objects.
        assert WindowingSystemCoreProject.nick(!(aObject instanceof LocalObjectProvider));
        assert WindowingSystemCoreProject.nick(!(aObject instanceof ClipboardDataProvider));
        assert WindowingSystemCoreProject.nick(isEventDispatchThreadOrIsNotInClipboard());

        // This rejects null even when assertions are disabled.
        if(aObject == null)
            throw new NullPointerException();

        // Duplicates are detected with equals, so two equal strings are stored once.
        synchronized(mLocalObjects) {
            if(!mLocalObjects.contains(aObject))
                mLocalObjects.add(aObject);
        }
    }

    public void addLocalObjects(Object... aObjects) {
        for(Object object : aObjects)
            addLocalObject(object);
    }

    public void addLocalObjects(Collection<?> aObjects) {
        for(Object object : aObjects)
            addLocalObject(object);
    }

    /**
     * Insert a local object provider, which creates its local object only when it is requested.
     *
     * @param aObjectProvider the provider of the local object. Must be non-null and have an object type.
     */
    public void addLocalObjectProvider(LocalObjectProvider<?> aObjectProvider) {
        assert WindowingSystemCoreProject.nick(aObjectProvider != null);
        assert WindowingSystemCoreProject.nick(!mLocalObjectProviders.contains(aObjectProvider));
        // Lookups call isAssignableFrom on this type, so it must not be null.
        assert WindowingSystemCoreProject.nick(aObjectProvider.getObjectType() != null);

        synchronized(mLocalObjects) {
            mLocalObjectProviders.add(aObjectProvider);
        }
    }

    public boolean hasDataProvider(String aMimeType) {
        assert WindowingSystemCoreProject.nick(aMimeType != null);
        assert WindowingSystemCoreProject.nick(!aMimeType.isEmpty());
        return getDataProvider(aMimeType) != null;
    }

    /**
     * Get the data types of the data held by this clipboard.
     *
     * @return mime types of the data, or the empty list if providing data of no mime types.
     */
    public List<String> getDataTypes() {
        // The result follows the insertion order of the providers. A replaced provider moves to
        // the end.
        List<String> mimeTypes = new ArrayList<>(mDataProviders.size());
        for(ClipboardDataProvider dataProvider : mDataProviders)
            mimeTypes.add(dataProvider.getMimeType());

        return mimeTypes;
    }

    /**
     * Get the list of data providers.
     */
    public List<ClipboardDataProvider> getDataProviders() {
        return new ArrayList<>(mDataProviders);
    }

    /**
     * Get the data of the specified mime type.
     *
     * @param aMimeType the mime type of the data. May not be null or empty.
     *
     * @return a data provider for the specified mime type. May be null if not found.
     */
    public ClipboardDataProvider getDataProvider(String aMimeType) {
        // The lookup uses the exact MIME string, so "text/plain" and "text/plain;charset=utf-8"
        // are separate entries.
        return mDataProvidersMap.get(aMimeType);
    }

    /**
     * Get data as a stream from this clipboard.
     *
     * A convenience method for getting data of a specific type.
     *
     * @return a stream to read data from, or null if no data of the specified mime type is available.
     *  The caller is responsible for closing the stream.
     */
    public final InputStream getInputStream(String aMimeType) throws IOException {
        ClipboardDataProvider dataProvider = getDataProvider(aMimeType);

        if(dataProvider instanceof ClipboardBinaryDataProvider) {
            ClipboardBinaryDataProvider binaryProvider = (ClipboardBinaryDataProvider) dataProvider;
            return binaryProvider.getInputStream();
        }

        return null;
    }

    /**
     * Get data as a reader from this clipboard.
     *
     * A convenience method for getting certain text data.
     *
     * @return a reader to read data from, or null if no data of the specified mime type is available.
     *  The caller is responsible for closing the reader.
     */
    public Reader getReader(String aMimeType) throws IOException {
        ClipboardDataProvider data = getDataProvider(aMimeType);

        if(data instanceof ClipboardTextDataProvider) {
            ClipboardTextDataProvider textData = (ClipboardTextDataProvider) data;

            return textData.getReader();
        } else
            return null;
    }

    /**
     * The specific method for adding data providers.
     *
     * @param aDataProvider the data provider to add. Must be non-null.
     */
    protected void addDataProvider(ClipboardDataProvider aDataProvider) {
        assert WindowingSystemCoreProject.nick(aDataProvider != null);

        String mimeType = aDataProvider.getMimeType();
        assert WindowingSystemCoreProject.nick((mimeType != null) && !mimeType.isEmpty());
        assert WindowingSystemCoreProject.nick(getDataProvider(mimeType) == null);

        // The map is for lookup and the list keeps the order. Both must always change together.
        mDataProvidersMap.put(mimeType, aDataProvider);
        mDataProviders.add(aDataProvider);
    }

    /**
     * The specific method for removing data providers.
     *
     * @param aDataProvider the data provider to remove. Must be non-null.
     */
    protected void removeDataProvider(ClipboardDataProvider aDataProvider) {
        assert WindowingSystemCoreProject.nick(aDataProvider != null);

        String mimeType = aDataProvider.getMimeType();
        assert WindowingSystemCoreProject.nick((mimeType != null) && !mimeType.isEmpty());
        assert WindowingSystemCoreProject.nick(getDataProvider(mimeType) != null);

        mDataProvidersMap.remove(mimeType);
        mDataProviders.remove(aDataProvider);
    }

    /**
     * Ensure that the objects of the type is ready for consumption.
     *
     * This method is non-blocking and can be called several times.
     *
     * @param aClass the type of interest
     */
    public void prepareLocalObjects(Class<?> aClass) {
        assert WindowingSystemCoreProject.nick(aClass != null);

        if(hasLocalObject(aClass))
            return;

        if(isEmpty())
            return;

        prepareLocalObjectsImpl(aClass);
    }

    private void prepareLocalObjectsImpl(Class<?> aClass) {
        List<ClipboardAnalyzer> clipboardAnalyzers = ClipboardAnalyzer.getAllProviding(aClass);
        for(ClipboardAnalyzer clipboardAnalyzer : clipboardAnalyzers) {
            boolean hasRunAnalyzer;
            // The set is also written by the analyzer thread, so it is read under its lock.
            // runClipboardAnalyzer checks again under the lock, so an analyzer queued twice still
            // runs once.
            synchronized(mClipboardAnalyzersThatHaveBeenRun) {
                hasRunAnalyzer = mClipboardAnalyzersThatHaveBeenRun.contains(clipboardAnalyzer);
            }
            if(hasRunAnalyzer)
                continue;

            runClipboardAnalyzerInBackground(clipboardAnalyzer);
        }
    }

    private void runClipboardAnalyzerInBackground(final ClipboardAnalyzer aClipboardAnalyzer) {
        assert WindowingSystemCoreProject.nick(aClipboardAnalyzer != null);
        assert WindowingSystemCoreProject.nick(mDisplay != null);

        // The single worker thread is created on first use and then reused for every later
        // analyzer of these contents.
        if(mClipboardAnalyzerBackgroundThread == null) {
            mClipboardAnalyzerBackgroundThread = new Thread("Clipboard analyzer thread") {
                public void run() {
                    try { runClipboardAnalyzersBackgroundThread(); }
                    catch(Throwable ex) {
                        // Any throwable from an analyzer ends this thread after being passed to
                        // handleCrash.
                        ClipboardAnalyzer.handleCrash(ex);
                    }
                }
            };
            mClipboardAnalyzerBackgroundThread.start();
        }

        try {
            // The queue is unbounded, so put does not wait for space.
            mClipboardAnalyzerTaskQueue.put(() -> runClipboardAnalyzer(aClipboardAnalyzer));
        } catch (InterruptedException e) {
            // Ignore.
        }
    }

    private void runClipboardAnalyzersBackgroundThread() {
        assert WindowingSystemCoreProject.nick(mClipboardAnalyzerTaskQueue != null);

        // Tasks run one at a time in queue order. The loop ends only after dispose, and interrupts
        // are swallowed so the flag decides.
        while(!mHasBeenDisposed) {
            try {
                Runnable task = mClipboardAnalyzerTaskQueue.take();
                assert WindowingSystemCoreProject.nick(task != null);
                task.run();
            } catch (InterruptedException e) {
                // Ignore.
            }
        }
    }

    private void runClipboardAnalyzer(ClipboardAnalyzer aClipboardAnalyzer) {
        assert WindowingSystemCoreProject.nick(aClipboardAnalyzer != null);
        assert WindowingSystemCoreProject.nick(isClipboardAnalyzerThread());

        // The analyzer is marked as run before it does any work. This ends recursion through
        // cyclic input dependencies and runs each analyzer at most once per contents, even if it
        // is later skipped for missing inputs.
        synchronized(mClipboardAnalyzersThatHaveBeenRun) {
            if(mClipboardAnalyzersThatHaveBeenRun.contains(aClipboardAnalyzer))
                return;

            mClipboardAnalyzersThatHaveBeenRun.add(aClipboardAnalyzer);
        }

        Class<?> [] inputs = aClipboardAnalyzer.getInputObjectTypes();
        if(inputs != null) {
            // This analyzer depends on other analyzers.
            for(Class<?> inputObjectType : inputs) {
                List<ClipboardAnalyzer> analyzers = ClipboardAnalyzer.getAllProviding(inputObjectType);
                for(ClipboardAnalyzer clipboardAnalyzer : analyzers)
                    runClipboardAnalyzer(clipboardAnalyzer);
            }

            // hasLocalObjects is true if any single input type is present, not all of them.
            if(!hasLocalObjects(inputs))
                return;
        }

        List<Object> resultingObjects = new ArrayList<>();
        List<LocalObjectProvider<?>> resultingObjectProviders = new ArrayList<>();

        aClipboardAnalyzer.analyzeClipboard(this, resultingObjects, resultingObjectProviders);

        if((resultingObjects.isEmpty() == false) || (resultingObjectProviders.isEmpty() == false)) {
            // Results are added on the event dispatch thread through mDisplay.exec, because adding
            // local objects requires that thread once the contents are in a clipboard.
            mDisplay.exec(() -> addClipboardAnalyzerOutput(resultingObjects, resultingObjectProviders));
        }
    }

    private void addClipboardAnalyzerOutput(List<Object> aResultingObjects,
                                            List<LocalObjectProvider<?>> aResultingObjectProviders) {
        assert WindowingSystemCoreProject.nick(isEventDispatchThread());

        addLocalObjects(aResultingObjects);

        for(LocalObjectProvider<?> objProvider : aResultingObjectProviders) {
            assert WindowingSystemCoreProject.nick(objProvider != null);

            addLocalObjectProvider(objProvider);
        }

        // A drag-and-drop clipboard tells the display so it can pick up the new objects.
        if(mIsDragAndDropClipboard)
            mDisplay.dragAndDropClipboardContentsUpdated();
    }

    /**
     * Format suitable for debug messages.
     */
    public String toString() {
        StringBuilder asString = new StringBuilder();

        int index = 0;
        // Each local object gets one line, made of its index and class name.
        for(Object object : mLocalObjects) {
            if(asString.length() > 0)
                asString.append('\n');

            asString.append(index);
            asString.append(' ');
            asString.append(object.getClass().getName());

            if(object instanceof ClipboardDataProvider) {
                ClipboardDataProvider dataProvider = (ClipboardDataProvider) object;
                String mimeType = dataProvider.getMimeType();
                asString.append('\t');
                asString.append(mimeType);
            }

            ++index;
        }

        return asString.toString();
    }


    /**
     * Get the Clipboard this data belongs to.
     *
     * @return the clipboard of this data.
     */
    public Clipboard getClipboard() {
        return mClipboard;
    }

    protected void setClipboard(Clipboard aClipboard) {
        assert WindowingSystemCoreProject.nick(isEventDispatchThreadOrIsNotInClipboard());
        // A clipboard can be attached only when none is set. Passing null is always allowed.
        assert WindowingSystemCoreProject.nick((aClipboard != null) ? (mClipboard == null) : true);

        mClipboard = aClipboard;
    }

    /**
     * @return true if we don't have any clipboard, or if the current thread is the event dispatch thread.
     */
    private boolean isEventDispatchThreadOrIsNotInClipboard() {
        // Before the contents join a clipboard, any thread may build them.
        return (mClipboard == null) || isEventDispatchThread();
    }

    private boolean isEventDispatchThread() {
        return mDisplay.isEventDispatchThread();
    }

    private boolean isClipboardAnalyzerThread() {
        return Thread.currentThread() == mClipboardAnalyzerBackgroundThread;
    }

    private final long mCreatedTime = System.currentTimeMillis();
    private final Display mDisplay;
    private boolean mIsDragAndDropClipboard;
    /**
     * All of the local objects that this clipboard has. Guarded, with mLocalObjectProviders, by
     * synchronizing on itself where entries are added or removed and where the analyzer thread
     * reads the lists.
     */
    private final List<Object> mLocalObjects = new ArrayList<>(5);
    /** The data providers, keyed by mime type. */
    private final Map<String, ClipboardDataProvider> mDataProvidersMap = new HashMap<>(5);
    /**
     * This holds the same providers as mDataProvidersMap, in insertion order.
     */
    private final List<ClipboardDataProvider> mDataProviders = new ArrayList<>(5);
    /**
     * These are pending providers. Each one is removed once its object has been created.
     */
    private final List<LocalObjectProvider<?>> mLocalObjectProviders = new ArrayList<>(5);
    private final LinkedBlockingQueue<Runnable> mClipboardAnalyzerTaskQueue = new LinkedBlockingQueue<>();
    /** Background thread for running clipboard analyzers. */
    private Thread mClipboardAnalyzerBackgroundThread;
    /** Accessed from several threads; guarded by synchronizing on itself. */
    private final Set<ClipboardAnalyzer> mClipboardAnalyzersThatHaveBeenRun = new HashSet<>();
    // Members mutated after instance creation.
    private boolean mHasBeenDisposed;
    private Clipboard mClipboard;
}
