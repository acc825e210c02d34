/*
 * Loads localized text for one name from resource files in a virtual file system, picking the
 * files for the current locale, and answers key lookups from the resulting key-to-text map. Each
 * instance loads while it is being built and then adds itself to a shared static list, so locale
 * changes and refreshes can be sent to every provider at once. Edits go to the file for the key's
 * resource and the current language, copying a read-only file to its writable counterpart first,
 * and then the map is reloaded. Lookups can also be reported to a per-thread stack of visitors,
 * which lets callers find out which keys a block of code reads. The static block connects
 * JavaProject localization to per-project providers.
 */
package com.drarovan.base.localization;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.DebugUtilities;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.cpp_framework.PathProvider;
import com.drarovan.projects.BaseLocalizationProject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class ResourceFilesLocalizationProvider extends AbstractLocalizationProvider {
    /**
     * The body is empty on purpose: calling it forces class initialization, which runs the static
     * block below and registers the per-project provider factory.
     */
    public static void init() {}

    /**
     * Shared by every per-project provider. Static initializers run in textual order, so this
     * field is set before the static block below can use it.
     */
    private static final FileSystem JAVA_PROJECT_LOCALIZATION_FILE_SYSTEM =
        VFSFile.get(PathProvider.getInstance().getProjectsLocalizationDirectory()).createFileSystemForDirectoryContents();
    static {
        JavaProject.initLocalization(ResourceFilesLocalizationProvider::createProjectLocatizationProvider);
    }

    /**
     * Each project gets a provider with the default locale that reads resources named after the
     * project itself, through the constructor that uses List.of(name).
     */
    private static LocalizationProvider createProjectLocatizationProvider(String projectName) {
        return new ResourceFilesLocalizationProvider(projectName, Locale.getDefault(), JAVA_PROJECT_LOCALIZATION_FILE_SYSTEM);
    }

    /**
     * Every constructed provider, used by visitAll. All access synchronizes on the list itself.
     */
    private static final List<ResourceFilesLocalizationProvider> ALL = new ArrayList<>();
    private final String mName;
    private Locale mLocale;
    private final FileSystem mFileSystem;
    private final List<String> mResourceNames;
    private final boolean mCanBeEmpty;
    /**
     * Current key-to-text map. load replaces the whole map rather than changing it. It is empty
     * when no files were found and that is allowed, or when loading failed.
     */
    private Map<String, String> mMap;

    /**
     * resourceNames must not be empty because getResourceNameForKey falls back to its first
     * element. load runs before the instance joins ALL, so visitAll never reaches a provider whose
     * map is still unset.
     */
    public ResourceFilesLocalizationProvider(final String name, final Locale locale, final FileSystem fileSystem,
                                             final List<String> resourceNames, final boolean canBeEmpty) {
        assert BaseLocalizationProject.nick(name != null && !name.isBlank());
        assert BaseLocalizationProject.nick(locale != null);
        assert BaseLocalizationProject.nick(fileSystem != null);
        assert BaseLocalizationProject.nick(!resourceNames.isEmpty());
        mName = name;
        mLocale = locale;
        mFileSystem = fileSystem;
        mResourceNames = resourceNames;
        mCanBeEmpty = canBeEmpty;
        load();
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    public ResourceFilesLocalizationProvider(final String name, final Locale locale, final FileSystem fileSystem,
                                             final List<String> resourceNames) {
        this(name, locale, fileSystem, resourceNames, false);
    }

    public ResourceFilesLocalizationProvider(final String name, final Locale locale, final FileSystem fileSystem,
                                             final boolean canBeEmpty) {
        // The single resource name defaults to the provider's own name.
        this(name, locale, fileSystem, List.of(name), canBeEmpty);
    }

    public ResourceFilesLocalizationProvider(final String name, final Locale locale, final FileSystem fileSystem) {
        this(name, locale, fileSystem, false);
    }

    public ResourceFilesLocalizationProvider(final String name, final FileSystem fileSystem) {
        this(name, Locale.getDefault(), fileSystem);
    }

    public ResourceFilesLocalizationProvider(final String name) {
        // Reads from the general localization directory, not the per-project one used by
        // createProjectLocatizationProvider.
        this(name, VFSFile.get(PathProvider.getInstance().getLocalizationDir()).createFileSystemForDirectoryContents());
    }

    public ResourceFilesLocalizationProvider(final String name, final Locale locale, final FileSystem fileSystem,
                                             final String resourceFileName, final boolean canBeEmpty) {
        this(name, locale, fileSystem, List.of(resourceFileName), canBeEmpty);
    }

    public String getName() {
        return mName;
    }

    public Locale getLocale() {
        return mLocale;
    }

    public FileSystem getFileSystem() {
        return mFileSystem;
    }

    public List<String> getResourceNames() {
        return mResourceNames;
    }

    /**
     * Returns the key set of the map that is current at the time of the call. A later load assigns
     * a new map, so the returned set does not pick up keys from that reload.
     */
    public Collection<String> getLocalizationKeys() {
        synchronized (this) {
            return mMap.keySet();
        }
    }

    /**
     * Only the map read takes the lock. The visitor is called outside it, with a null value for a
     * missing key, and only the innermost visitor on this thread's stack is told.
     */
    protected String lookupLocalizedText(final String key, final Object[] params) {
        final String value;
        synchronized (this) {
            value = mMap.get(key);
        }
        final Stack<ResourceFileLocalizationKeysVisitor> visitorStack = LOCALIZATION_KEY_VISITOR_STACK_THREAD_LOCAL.get();
        if (visitorStack != null) {
            visitorStack.peek().visitKey(this, key, value, params);
        }
        return value;
    }

    public void deleteKey(String key) throws IOException {
        editLocalizedText(key, null);
    }

    /**
     * The target file depends on the key's resource and the current language. If no writable file
     * can be resolved, the method logs and returns without changing anything. If the writable file
     * does not exist yet but the original does, the original is copied first, so the other keys in
     * it survive the edit.
     */
    public void editLocalizedText(String key, String value) throws IOException {
        final String fileName = getFileNameToEditForKey(key);
        final VFSFile file = new VFSFile(mFileSystem, fileName);
        final VFSFile fileToSaveAs = file.getWritableFile();
        if (fileToSaveAs == null) {
            BaseLocalizationProject.LOG.error("No writable file found for " + fileName);
            return;
        }
        if (!fileToSaveAs.isFile() && file.isFile()) {
            file.copyFileTo(fileToSaveAs);
        }
        // value may be null (deleteKey), which Map.of would reject
        LocalizationUtilities.editKeys(fileToSaveAs, Collections.singletonMap(key, value));
        // Reloads so that the new or deleted value shows up in later lookups.
        refresh();
    }

    /**
     * Only when debugging, and only for keys of the form "action.X.name". substring(7, length-5)
     * strips "action." (7 characters) and ".name" (5 characters), so "action.open_file.name" gives
     * "open_file", which becomes "open file" before capitalizeFirstLettersOfWords is applied. The
     * text is written to the file and returned, even if the write fails.
     */
    protected String getMissingLocalizationKeyDefaultValue(String key) {
        if (DebugUtilities.isDebugging() && key.startsWith("action.") && key.endsWith(".name")) {
            String action = key.substring(7, key.length()-5);
            action = StringUtilities.capitalizeFirstLettersOfWords(action.replace("_", " "));
            final Map<String, String> keyToEdit = new HashMap<>(1);
            keyToEdit.put(key, action);
            try {
                editLocalizedText(key, action);
            }
            catch (IOException e) {
            }
            return action;
        }
        return super.getMissingLocalizationKeyDefaultValue(key);
    }

    /**
     * An equal locale returns early and skips a reload. The assignment and the reload happen under
     * one lock, so lookups never see the new locale paired with the old map.
     */
    public void setLocale(Locale locale) {
        assert BaseLocalizationProject.nick(locale != null);
        synchronized (this) {
            if (mLocale.equals(locale)) {
                return;
            }
            mLocale = locale;
            load();
        }
    }

    public void refresh() {
        synchronized (this) {
            load();
        }
    }

    /**
     * Runs under the instance lock, except from the constructor. With no files found and
     * mCanBeEmpty false, the exception thrown here is caught just below, so it is logged and
     * recorded like any load failure. Every failure leaves an empty map, so lookups never throw.
     */
    private void load() {
        final List<VFSFile> resourceFiles = LocalizationUtilities.findResourceFiles(mLocale, mFileSystem, mResourceNames);
        try {
            if (resourceFiles.isEmpty()) {
                if (!mCanBeEmpty) {
                    throw new NoResourceFilesFoundException(mLocale, mFileSystem, mResourceNames);
                }
                mMap = Collections.emptyMap();
            }
            else {
                mMap = LocalizationUtilities.loadResourceFiles(resourceFiles);
            }
        }
        catch (Exception e) {
            BaseLocalizationProject.LOG.error("Error loading localization files for " + mName + " and locale " + mLocale, e);
            mLoadError = e;
            mMap = Collections.emptyMap();
        }
    }

    /**
     * The exception from a failed load, or null if no load has failed.
     */
    private Exception mLoadError;

    public Exception getLoadError() {
        return mLoadError;
    }

    public String getFileNameToEditForKey(String key) {
        return getFileNameToEditForResourceName(getResourceNameForKey(key));
    }

    /**
     * A single resource needs no search. Otherwise each resource's default-language file is read
     * in list order, and the first one containing the key wins. Files that cannot be read are
     * logged and skipped. A key found nowhere, such as a new key, goes to the first resource.
     */
    private String getResourceNameForKey(String key) {
        if (mResourceNames.size() == 1) {
            return mResourceNames.get(0);
        }
        for (String resourceName : mResourceNames) {
            final VFSFile defaultFile = new VFSFile(mFileSystem, LocalizationUtilities.getDefaultResourceFileName(resourceName));
            if (defaultFile.isFile()) {
                try {
                    final Map<String, String> contents = LocalizationUtilities.loadResourceFile(defaultFile);
                    if (contents.containsKey(key)) {
                        return resourceName;
                    }
                }
                catch (IOException e) {
                    BaseLocalizationProject.LOG.error("Could not load resource file " + resourceName, e);
                }
            }
        }
        return mResourceNames.get(0);
    }

    /**
     * English edits the default file. Other locales use a file for the language code only, so the
     * country is ignored: fr_FR and fr_CA both map to the "fr" file.
     */
    private String getFileNameToEditForResourceName(String resourceName) {
        final String language = mLocale.getLanguage();
        if (language.equals(Locale.ENGLISH.getLanguage())) {
            return LocalizationUtilities.getDefaultResourceFileName(resourceName);
        }
        else {
            return LocalizationUtilities.getResourceFileName(resourceName, language);
        }
    }

    /**
     * The consumer runs while ALL is locked, so a constructor on another thread waits at its
     * registration step until the whole visit is finished.
     */
    public static void visitAll(Consumer<ResourceFilesLocalizationProvider> consumer) {
        synchronized (ALL) {
            for (ResourceFilesLocalizationProvider provider : ALL) {
                consumer.accept(provider);
            }
        }
    }

    public static void localeChanged(Locale locale) {
        visitAll(p-> p.setLocale(locale));
    }

    public static void refreshAll() {
        visitAll(ResourceFilesLocalizationProvider::refresh);
    }

    /**
     * Records only that at least one lookup happened. Keys and values are ignored.
     */
    private static class CheckUsesKeysVisitor implements ResourceFileLocalizationKeysVisitor {
        boolean mUsesKeys;
        @Override
        public void visitKey(ResourceFilesLocalizationProvider localizationProvider, String key, String value, Object[] params) {
            mUsesKeys = true;
        }
    }

    /**
     * Holds a stack only while some visit call is active on this thread, and null otherwise.
     * Lookups on other threads are never reported.
     */
    private static final ThreadLocal<Stack<ResourceFileLocalizationKeysVisitor>> LOCALIZATION_KEY_VISITOR_STACK_THREAD_LOCAL =
        new ThreadLocal<>();

    /**
     * The visitor is pushed before the code runs and popped in finally, even when the code throws.
     * When the stack becomes empty the thread-local is cleared. With nested calls, only the
     * innermost visitor receives keys.
     */
    public static void visitLocalizationKeysUsedByCode(ResourceFileLocalizationKeysVisitor visitor, Runnable code) {
        assert BaseLocalizationProject.nick(LOCALIZATION_KEY_VISITOR_STACK_THREAD_LOCAL.get() == null);
        Stack<ResourceFileLocalizationKeysVisitor> visitorStack = LOCALIZATION_KEY_VISITOR_STACK_THREAD_LOCAL.get();
        if (visitorStack == null) {
            visitorStack = new Stack<>();
            LOCALIZATION_KEY_VISITOR_STACK_THREAD_LOCAL.set(visitorStack);
        }
        visitorStack.push(visitor);
        try {
            code.run();
        }
        finally {
            visitorStack.pop();
            if (visitorStack.isEmpty()) {
                LOCALIZATION_KEY_VISITOR_STACK_THREAD_LOCAL.set(null);
            }
        }
    }

    public static void visitLocalizationKeysUsedBySupplier(ResourceFileLocalizationKeysVisitor visitor,
                                                           Supplier<?> supplier) {
        visitLocalizationKeysUsedByCode(visitor, supplier::get);
    }

    /**
     * Returns true if the code made at least one lookup through any provider on this thread, even
     * for a key that is missing.
     */
    public static boolean doesCodeUseLocalizationKeys(Runnable code) {
        final CheckUsesKeysVisitor visitor = new CheckUsesKeysVisitor();
        visitLocalizationKeysUsedByCode(visitor, code);
        return visitor.mUsesKeys;
    }

    public static boolean doesSupplierUseLocalizationKeys(Supplier<?> supplier) {
        return doesCodeUseLocalizationKeys(supplier::get);
    }
}
