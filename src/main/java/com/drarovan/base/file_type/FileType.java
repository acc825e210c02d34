/*
 * Keeps a process-wide registry of file types and resolves a type from an extension, file name,
 * path, MIME type or file. register() forces each type's lazily cached filter, lookup keys and
 * search keywords, then indexes it into a list, a lower-cased MIME map and a lower-cased extension
 * map in which the first registrant of an extension wins. getForFile asks registered
 * FileTypeProviders first and falls back to the extension map. registerAll() registers the
 * built-in types once, choosing some by CPU architecture and operating system, so its order
 * decides which type owns a shared extension.
 */
package com.drarovan.base.file_type;

import com.drarovan.base.file_type.audio.AIFFFileType;
import com.drarovan.base.file_type.audio.AacFileType;
import com.drarovan.base.file_type.audio.DawprojectFileType;
import com.drarovan.base.file_type.audio.FlacFileType;
import com.drarovan.base.file_type.audio.MkaFileType;
import com.drarovan.base.file_type.audio.Mp3FileType;
import com.drarovan.base.file_type.audio.Mp4FileType;
import com.drarovan.base.file_type.audio.OggFileType;
import com.drarovan.base.file_type.audio.OpusFileType;
import com.drarovan.base.file_type.audio.WavFileType;
import com.drarovan.base.file_type.container.ZipFileType;
import com.drarovan.base.file_type.doc.PDFFileType;
import com.drarovan.base.file_type.image.JPEGFileType;
import com.drarovan.base.file_type.image.PNGFileType;
import com.drarovan.base.file_type.image.WebPFileType;
import com.drarovan.base.file_type.impulse.DrarovanImpulseFileType;
import com.drarovan.base.file_type.lang.JavaScriptFileType;
import com.drarovan.base.file_type.midi.MidiFileType;
import com.drarovan.base.file_type.plugin.ClapArm64PluginDeviceFileType;
import com.drarovan.base.file_type.plugin.ClapPluginDeviceFileType;
import com.drarovan.base.file_type.plugin.ClapPresetFileType;
import com.drarovan.base.file_type.plugin.ClapX64PluginDeviceFileType;
import com.drarovan.base.file_type.plugin.ClapX86PluginDeviceFileType;
import com.drarovan.base.file_type.plugin.Vst2Arm64PluginDeviceFileType;
import com.drarovan.base.file_type.plugin.Vst2PluginDeviceFileType;
import com.drarovan.base.file_type.plugin.Vst2X64PluginDeviceFileType;
import com.drarovan.base.file_type.plugin.Vst2X86PluginDeviceFileType;
import com.drarovan.base.file_type.plugin.Vst3Arm64PluginDeviceFileType;
import com.drarovan.base.file_type.plugin.Vst3PluginDeviceFileType;
import com.drarovan.base.file_type.plugin.Vst3PresetFileType;
import com.drarovan.base.file_type.plugin.Vst3X64PluginDeviceFileType;
import com.drarovan.base.file_type.plugin.Vst3X86PluginDeviceFileType;
import com.drarovan.base.file_type.plugin.VstPresetBankFileType;
import com.drarovan.base.file_type.plugin.VstPresetFileType;
import com.drarovan.base.file_type.tuning.ScalaScaleFileType;
import com.drarovan.base.file_type.wavetable.SurgeWavetableFileType;
import com.drarovan.base.io.FileLengthAndLastModifiedTime;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseFileTypeProject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;

public abstract class FileType {

  /**
   * Keys are lower-cased extensions without a dot; an extension claimed by an earlier registration
   * is never replaced by a later one.
   */
  private static final Map<String, FileType> FILE_EXTENSION_MAP = new HashMap<>();
  /**
   * Keys are lower-cased MIME types; with assertions disabled, a duplicate MIME type silently
   * overwrites the earlier owner.
   */
  private static final Map<String, FileType> MIME_TYPE_MAP = new HashMap<>();
  /**
   * Registration order is kept, so getAll() and the search methods report types in the order
   * registerAll() added them.
   */
  private static final List<FileType> REGISTERED_FILE_TYPES = new ArrayList<>(50);


  //----------------------------------------------------------------
  // Public functions

  public static final Comparator<FileType> MIME_TYPE_COMPARATOR = Comparator.comparing(FileType::getMimeType);

  public static void register(final FileType fileType) {
    assert BaseFileTypeProject.nick(null != fileType);

    // contains() uses equals(), so registering the same instance twice is a no-op and does not
    // re-run init().
    if (!REGISTERED_FILE_TYPES.contains(fileType)) {
      // Runs before the type becomes visible in any map, so lookups never see a type with its
      // caches still unbuilt.
      fileType.init();
      REGISTERED_FILE_TYPES.add(fileType);

      for (final String mimeType : fileType.getMimeTypes()) {
        final String mimeTypeLower = mimeType.toLowerCase();
        assert BaseFileTypeProject.nick(!MIME_TYPE_MAP.containsKey(mimeTypeLower));
        MIME_TYPE_MAP.put(mimeTypeLower, fileType);
      }

      // The first FileType added in FILE_EXTENSION_MAP for an extension is the definitive one
      for (final String extension : fileType.getExtensions()) {
        // The check keeps the first owner: if two types both list "mid", whichever registerAll()
        // registered first keeps it.
        if (!FILE_EXTENSION_MAP.containsKey(extension.toLowerCase())) {
          FILE_EXTENSION_MAP.put(extension.toLowerCase(), fileType);
        }
      }
    }
  }

  /**
   * Guarded by its own monitor in every method that touches it, unlike the registry maps.
   */
  private static final List<FileTypeProvider> FILE_TYPE_PROVIDERS = new ArrayList<>(1);


  /**
   * Providers are consulted in registration order, and the first one to return a non-null type
   * decides the result.
   */
  public static void registerFileTypeProvider(FileTypeProvider fileTypeProvider) {
    synchronized (FILE_TYPE_PROVIDERS) {
      assert BaseFileTypeProject.alex(!FILE_TYPE_PROVIDERS.contains(fileTypeProvider));

      FILE_TYPE_PROVIDERS.add(fileTypeProvider);
    }
  }


  /**
   * Returns the file-type registered for the given extension (case-insensitive),
   * e.g. use "aif" to retrieve AIFF.
   */
  public static FileType getForExtension(final String extension) {
    // A null extension throws NullPointerException here; an extension nobody registered returns
    // null.
    return FILE_EXTENSION_MAP.get(extension.toLowerCase());
  }


  /**
   * Returns the file-type only by looking at the extension of the file name,
   * e.g. use "X:/path/to/my_file.aif" or "my_file.aif" to retrieve AIFF.
   */
  public static FileType getForFileName(final String filename) {
    return getForExtension(FileUtilities.getFileExtension(filename));
  }


  /**
   * @see FileUtilities#getFileExtensionFromUnixPath(String).
   */
  public static FileType getForUnixPath(final String path) {
    return getForExtension(FileUtilities.getFileExtensionFromUnixPath(path));
  }


  /**
   * @see FileUtilities#getFileExtensionFromUnixOrWindowsPath(String).
   */
  public static FileType getForUnixOrWindowsPath(final String path) {
    return getForExtension(FileUtilities.getFileExtensionFromUnixOrWindowsPath(path));
  }


  /**
   * The lock is held while each provider runs, so a slow provider delays registration and other
   * lookups of providers.
   */
  public static FileType getForFile(final File file) {
    synchronized (FILE_TYPE_PROVIDERS) {
      for (final FileTypeProvider fileTypeProvider : FILE_TYPE_PROVIDERS) {
        final FileType providedFileType = fileTypeProvider.getFileTypeForFile(file);
        if (null != providedFileType) {
          return providedFileType;
        }
      }
    }

    // Reached when no provider knew the file (or none are registered), leaving the extension map
    // as the fallback.
    final String extension = FileUtilities.getFileExtension(file);
    return FileType.getForExtension(extension);
  }


  public static FileType getForFile(final VFSFile file) {
    synchronized (FILE_TYPE_PROVIDERS) {
      for (final FileTypeProvider fileTypeProvider : FILE_TYPE_PROVIDERS) {
        final FileType providedFileType = fileTypeProvider.getFileTypeForFile(file);
        if (null != providedFileType) {
          return providedFileType;
        }
      }
    }

    // Same fallback as the File overload, but the extension comes from the VFS file itself, so a
    // file with no local File still gets an extension lookup.
    final String extension = file.getExtension();
    return FileType.getForExtension(extension);
  }


  /**
   * Returns the file-type only by looking at the extension of the path,
   * e.g.: "my_file.aif" would retrieve AIFF
   */
  public static FileType getForExtension(final FilePath path) {
    return getForExtension(path.getExtension());
  }


  public static FileType getForMimeType(final String mimeType) {
    // Case-insensitive because register() stored every MIME key lower-cased; an unknown MIME type
    // returns null.
    return MIME_TYPE_MAP.get(mimeType.toLowerCase());
  }


  public static List<FileType> getAll() {
    // Returns a copy, so callers can sort or modify it without touching the registry.
    return new ArrayList<>(REGISTERED_FILE_TYPES);
  }


  public static void listAll(final Collection<? super FileType> result) {
    result.addAll(REGISTERED_FILE_TYPES);
  }


  /**
   * Returns all file-types with an extension or search keyword that starts with the
   * specified search-term
   */
  public static List<FileType> getAllMatchingSearchTerm(final String searchTerm) {
    return getAllMatchingSearchTerm(REGISTERED_FILE_TYPES, searchTerm);
  }


  /**
   * Returns all file-types with an extension or search keyword that starts with the
   * specified search-term
   */
  public static List<FileType> getAllMatchingSearchTerm(final Collection<? extends FileType> fileTypes, final String searchTerm) {
    // Lowered once here because hasSearchKeywordStartingWith and hasExtensionStartingWith expect a
    // lower-case term.
    final String searchTermLower = searchTerm.toLowerCase();
    final List<FileType> result = new ArrayList<>();
    for (final FileType fileType : fileTypes) {
      // Prefix match: "fl" selects a type with extension "flac". An empty term matches every type
      // that has any extension or keyword.
      if (fileType.hasExtensionStartingWith(searchTermLower) || fileType.hasSearchKeywordStartingWith(searchTermLower)) {
        result.add(fileType);
      }
    }
    return result;
  }


  public static void listCommonSearchKeywords(final Collection<? extends FileType> fileTypes, final Collection<String> commonSearchKeywords) {
    for (final FileType fileType : fileTypes) {
      final List<String> searchKeywords = fileType.getSearchKeywords();
      for (final String searchKeyword : searchKeywords) {
        // A keyword is "common" only if every other type in the collection has it too; duplicates
        // are skipped by the contains() check.
        if (!commonSearchKeywords.contains(searchKeyword) && otherFileTypesHaveSearchKeyword(fileType, fileTypes, searchKeyword)) {
          commonSearchKeywords.add(searchKeyword);
        }
      }
    }
  }


  /**
   * With types A {"wav","audio"} and B {"mp3","audio"}, "audio" returns true and "wav" false; with
   * a single type in the collection every keyword returns true.
   */
  private static boolean otherFileTypesHaveSearchKeyword(final FileType fileType,
                                                         final Collection<? extends FileType> fileTypes,
                                                         final String searchKeyword) {
    for (final FileType otherFileType : fileTypes) {
      // Identity comparison, so the type being asked about is excluded even if another entry is
      // equal to it.
      if (otherFileType != fileType && !otherFileType.getSearchKeywords().contains(searchKeyword)) {
        return false;
      }
    }
    return true;
  }


  /**
   *
   * @param searchTerm Must be in lower-case
   * @return true if one of the search keywords matches the search term
   */
  public boolean hasSearchKeywordStartingWith(final String searchTerm) {
    // Only checked with assertions enabled; a mixed-case term simply fails to match lower-case
    // keywords.
    assert BaseFileTypeProject.nick(searchTerm.toLowerCase().equals(searchTerm));

    final List<String> searchKeywords = getSearchKeywords();
    for (final String searchKeyword : searchKeywords) {
      if (searchKeyword.startsWith(searchTerm)) {
        return true;
      }
    }
    return false;
  }


  /**
   * Returns true if at least one file extension starts with the specified search-term.
   *
   * @param extensionOrKeyword Must be in lower-case and without a dot
   * @return true if one of the file-extensions matches the search term
   */
  public boolean hasExtensionStartingWith(final String extensionOrKeyword) {
    // The comparison is case-sensitive, so an extension stored with capitals never matches the
    // lower-case term.
    final String[] extensions = getExtensions();
    for (final String extension : extensions) {
      if (extension.startsWith(extensionOrKeyword)) // Remember: the search-term should be in lower-case
      {
        return true;
      }
    }

    return false;
  }


  public static <T> List<T> getAllOfType(final Class<T> type) {
    final List<T> result = new ArrayList<>();
    listAllOfType(type, result);
    return result;
  }


  public static <T> void listAllOfType(final Class<T> type, final Collection<? super T> result) {
    for (final FileType fileType : REGISTERED_FILE_TYPES) {
      // Matches subclasses and implemented interfaces as well, which makes the unchecked cast
      // below hold.
      if (type.isAssignableFrom(fileType.getClass())) {
        final T f = (T) fileType;

        result.add(f);
      }
    }
  }


  //----------------------------------------------------------------
  // Internal stuff

  private static boolean HAS_REGISTERED_ALL = false;


  public static void registerAll() {
    if (!HAS_REGISTERED_ALL) {
      // Set before the registrations, so a nested call to registerAll() made during them returns
      // at once.
      HAS_REGISTERED_ALL = true;

      register(AIFFFileType.getInstance());
      register(FlacFileType.getInstance());
      register(Mp3FileType.getInstance());
      register(MkaFileType.getInstance());
      register(OpusFileType.getInstance());
      register(Mp4FileType.getInstance());
      register(OggFileType.getInstance());
      register(AacFileType.getInstance());
      register(WavFileType.getInstance());

      register(SurgeWavetableFileType.getInstance());
      register(DrarovanImpulseFileType.getInstance());
      register(Vst2PluginDeviceFileType.getInstance());
      register(Vst3PluginDeviceFileType.getInstance());
      register(ClapPluginDeviceFileType.getInstance());
      // ARM64 plugin types are only registered on ARM64 machines, ahead of the x64 ones, so they
      // win any extension both share.
      if (MiscUtilities.isARM64()) {
        register(Vst2Arm64PluginDeviceFileType.getInstance());
        register(Vst3Arm64PluginDeviceFileType.getInstance());
        register(ClapArm64PluginDeviceFileType.getInstance());
      }
      register(Vst2X64PluginDeviceFileType.getInstance());
      register(Vst3X64PluginDeviceFileType.getInstance());
      register(ClapX64PluginDeviceFileType.getInstance());
      // 32-bit x86 plugin types are left out entirely on macOS.
      if (!MiscUtilities.isMac()) {
        register(Vst2X86PluginDeviceFileType.getInstance());
        register(Vst3X86PluginDeviceFileType.getInstance());
        register(ClapX86PluginDeviceFileType.getInstance());
      }
      register(VstPresetFileType.getInstance());
      register(VstPresetBankFileType.getInstance());
      register(Vst3PresetFileType.getInstance());
      register(ClapPresetFileType.getInstance());

      register(MidiFileType.getInstance());

      register(ScalaScaleFileType.getInstance());
      register(JavaScriptFileType.getInstance());
      register(ZipFileType.getInstance());
      register(DawprojectFileType.getInstance());
      register(PDFFileType.getInstance());
      register(PNGFileType.getInstance());
      register(JPEGFileType.getInstance());
      register(WebPFileType.getInstance());
    }
  }


  //----------------------------------------------------------------
  // Non-public stuff

  private List<String> mSearchKeywords;
  /**
   * The fields below are built lazily on first use and then cached for the lifetime of the
   * instance.
   */
  private IOFileFilter mExtensionFileFilter;
  private String[] mResourceLookupKeys;


  protected FileType() {
  }


  /**
   * Building all three caches now means getters called later return stored values instead of
   * calling subclass hooks again.
   */
  private void init() {
    // Trigger lazy initialization while adding the file-type
    getExtensionFileFilter();
    getResourceLookupKeys();
    getSearchKeywords();
  }


  public IOFileFilter getExtensionFileFilter() {
    if (mExtensionFileFilter == null) {
      final String[] extensions = getExtensions();
      if (extensions != null && extensions.length > 0) {
        final String[] suffixes = new String[extensions.length];
        for (int i = 0; i < extensions.length; i++) {
          final String extension = extensions[i];
          // Prefixing the dot makes {"aif","aiff"} become ".aif" and ".aiff", so "Song.AIF"
          // matches case-insensitively while a name ending in "raif" without a dot does not.
          suffixes[i] = "." + extension;
        }
        mExtensionFileFilter = new SuffixFileFilter(suffixes, IOCase.INSENSITIVE);
      } else {
        // A filter with no suffixes accepts no file, so a type without extensions never matches by
        // extension.
        final String[] suffixes = new String[0];
        mExtensionFileFilter = new SuffixFileFilter(suffixes, IOCase.INSENSITIVE);
      }
    }
    return mExtensionFileFilter;
  }


  public String getDefaultExtension() {
    // The first listed extension is the default; an empty array throws
    // ArrayIndexOutOfBoundsException.
    return getExtensions()[0];
  }


  public abstract String[] getExtensions();


  public String getMimeType() {
    // The first listed MIME type is the primary one; register() still indexes all of them.
    return getMimeTypes()[0];
  }


  public abstract String[] getMimeTypes();


  /**
   * Subclasses should add at least one lookup key.
   */
  protected void listResourceLookupKeys(final List<String> keys) {
  }


  /**
   * Built once from listResourceLookupKeys(); FileTypeResourceLocator tries the keys in this
   * order.
   */
  public String[] getResourceLookupKeys() {
    if (mResourceLookupKeys == null) {
      final List<String> resourceLookupKeys = new ArrayList<>(3);
      listResourceLookupKeys(resourceLookupKeys);

      if (!resourceLookupKeys.isEmpty()) {
        mResourceLookupKeys = resourceLookupKeys.toArray(new String[resourceLookupKeys.size()]);
      } else {
        assert BaseFileTypeProject.nick(false, "You should override listResourceLookupKeys() in " + this.getClass().getName());
        // An empty result is cached too, so the subclass hook is not called again on later
        // requests.
        mResourceLookupKeys = new String[0];
      }
    }
    return mResourceLookupKeys;
  }


  public abstract String getLocalizedType();


  public List<String> getSearchKeywords() {
    if (mSearchKeywords == null) {
      mSearchKeywords = computeSearchKeywords();
    }
    return mSearchKeywords;
  }


  private List<String> computeSearchKeywords() {
    final List<String> searchKeywords = new ArrayList<>(5);
    addSearchKeywords(searchKeywords);
    // Wrapped unmodifiable because the same cached list is handed to every caller.
    return Collections.unmodifiableList(searchKeywords);
  }


  public boolean matchesByExtension(final File file) {
    return getExtensionFileFilter().accept(file);
  }


  public boolean matchesByExtension(final String path) {
    // Only the name part of the path is tested against the suffixes; the file need not exist.
    return getExtensionFileFilter().accept(new File(path));
  }


  /**
   * Will by default add: FileType.getExtensions()
   */
  protected void addSearchKeywords(final List<String> keywords) {
    final String[] extensions = getExtensions();
    assert BaseFileTypeProject.nick(null != extensions);

    // Guards the case where a subclass returns null and assertions are disabled.
    if (null != extensions) {
      for (int i = 0; i < extensions.length; i++) {
        final String extension = extensions[i];
        keywords.add(extension);
      }
    }
  }


  public boolean canBeFile() {
    return true;
  }


  public boolean canBeDirectory() {
    return false;
  }


  public FileLengthAndLastModifiedTime readFileLengthAndLastModifiedTime( final VFSFile file ) throws IOException {
    // Directory-capable types are expected to override this method, since the default reads a
    // single file's length and time.
    assert BaseFileTypeProject.nick(!canBeDirectory());
    return FileLengthAndLastModifiedTime.read(file);
  }


  public final FileLengthAndLastModifiedTime readFileLengthAndLastModifiedTime( final File file ) throws IOException {
    // Final and routed through the VFSFile overload so that a subclass override covers both entry
    // points.
    return readFileLengthAndLastModifiedTime(VFSFile.getRequired(file));
  }
}
