/*
 * Base class for audio decoders that are picked by file name, backed by a lazily built registry of
 * the native decoder methods. getForFileName returns the first registered method whose
 * supportsFileName accepts the name. The open overloads turn a File, a File plus an inner path, or
 * a VFSFile into a FileAudioDataSource with a byte offset and open that. Subclasses supply
 * supportsFileName and open(File, long).
 */
package com.drarovan.samplefile;

import com.drarovan.base.file_type.FileType;
import com.drarovan.base.file_type.container.ByteOffsetCanOnlyBeDeterminedForUncompressedZipFilesException;
import com.drarovan.base.file_type.container.ByteOffsetableContainerFileType;
import com.drarovan.base.file_type.container.ExtractableContainerFileType;
import com.drarovan.base.vfs.LocalFilePart;
import com.drarovan.base.vfs.NotALocalFileException;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseSoundProject;

import java.io.File;
import java.io.IOException;

public abstract class AudioDecoderMethod {
    /**
     * Volatile so that an array assigned inside the lock is visible to threads that read it on the
     * unlocked fast path.
     */
    private static volatile AudioDecoderMethod[] ALL_METHODS;

    public static AudioDecoderMethod[] getAllMethods() {
        // Fast path: once the registry is built, it is returned without taking the lock.
        if (ALL_METHODS != null) {
            return ALL_METHODS;
        }
        synchronized (AudioDecoderMethod.class) {
            var nativeMethods = NativeAudioDecoderMethod.getAllMethods();
            var methods = new AudioDecoderMethod[nativeMethods.length];
            // The native methods are copied one by one into an array typed as the base class.
            for (int i = 0; i < nativeMethods.length; i++) {
                methods[i] = nativeMethods[i];
            }
            ALL_METHODS = methods;
        }
        return ALL_METHODS;
    }

    /**
     * When several methods accept the name, the order of getAllMethods decides which one wins;
     * returns null if none accept it.
     */
    public static AudioDecoderMethod getForFileName(String filename) {
        for (AudioDecoderMethod method : getAllMethods()) {
            if (method.supportsFileName(filename)) {
                return method;
            }
        }
        return null;
    }

    /**
     * Turns the null from getForFileName into an IOException that names the file.
     */
    public static AudioDecoderMethod getRequiredForFileName(String filename) throws IOException {
        AudioDecoderMethod method = getForFileName(filename);
        if (method == null) {
            throw new IOException("Unsupported audio file type for file name " + filename);
        }
        return method;
    }

    /**
     * The assertions require a non-null, non-empty name; defaultExtension is not checked.
     */
    protected AudioDecoderMethod(String name, String defaultExtension) {
        mName = name;
        assert BaseSoundProject.nick(name != null);
        assert BaseSoundProject.nick(!name.isEmpty());
        mDefaultExtension = defaultExtension;
    }

    public String getName() {
        return mName;
    }

    public abstract boolean supportsFileName(String filename);

    /**
     * A byte offset of 0 means the audio data starts at the beginning of the file.
     */
    public final AudioFrameReader open(File file) throws IOException {
        return open(file, 0);
    }

    /**
     * Tries to open the audio file. Throws the proper exceptions in case of error.
     *
     * @param file       the handle of this audio file
     * @param byteOffset the byte offset of the audio data within the file
     * @return an AudioFrameReader presenting the audio data in the file
     * @throws IOException in case of error
     */
    public abstract AudioFrameReader open(File file, long byteOffset) throws IOException;

    /**
     * An empty subPath reads the file itself; otherwise the inner path is resolved through the
     * file's container type.
     */
    public final AudioFrameReader open(File file, String subPath) throws IOException {
        return getAudioDataSourceForFileAndSubPath(file, subPath).openAudioDataSource();
    }

    public final AudioFrameReader open(VFSFile vfsFile) throws IOException {
        return getAudioDataSourceForVFSFile(vfsFile).openAudioDataSource();
    }

    /**
     * An empty subPath gives offset 0. A container whose type can compute a byte offset is read in
     * place from that offset. A container that is only extractable raises the extraction-needed
     * exception, and any other file type raises a plain IOException.
     */
    public AudioDataSource getAudioDataSourceForFileAndSubPath(File file, String subPath) throws IOException {
        if (subPath.equals("")) {
            return new FileAudioDataSource(file, 0, this);
        }
        FileType fileType = FileType.getForFile(file);
        if (fileType instanceof ByteOffsetableContainerFileType byteOffsetableContainerFileType) {
            try {
                long byteOffset = byteOffsetableContainerFileType.getByteOffsetForSubPath(file, subPath);
                return new FileAudioDataSource(file, byteOffset, this);
            } catch (ByteOffsetCanOnlyBeDeterminedForUncompressedZipFilesException e) {
                throw new AudioWithinFileNeedsToBeExtractedFirstException(file, subPath, e);
            }
        } else if (fileType instanceof ExtractableContainerFileType) {
            // There is no offset to compute here, so the exception is built without a cause.
            throw new AudioWithinFileNeedsToBeExtractedFirstException(file, subPath);
        } else {
            throw new IOException("Cannot read audio from within file");
        }
    }

    /**
     * A plain local file is read from offset 0. A part of a local file is resolved through its
     * container and its path within that file. Anything else raises NotALocalFileException.
     */
    public AudioDataSource getAudioDataSourceForVFSFile(VFSFile vfsFile) throws IOException {
        File localFile = vfsFile.asFile();
        if (localFile != null) {
            return new FileAudioDataSource(localFile, 0, this);
        }
        LocalFilePart localFilePart = vfsFile.asLocalFilePart();
        if (localFilePart != null) {
            localFile = localFilePart.getLocalFile();
            assert BaseSoundProject.nick(localFile != null);
            String subPath = localFilePart.getPathWithinFile().getPath();
            return getAudioDataSourceForFileAndSubPath(localFile, subPath);
        }
        throw new NotALocalFileException(vfsFile);
    }

    @Override
    public String toString() {
        return mName;
    }

    public String getDefaultFileExtension() {
        return mDefaultExtension;
    }

    /**
     * Both fields are set once in the constructor.
     */
    private final String mName, mDefaultExtension;
}
