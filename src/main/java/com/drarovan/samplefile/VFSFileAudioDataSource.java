package com.drarovan.samplefile;

import com.drarovan.base.vfs.VFSFile;

import java.io.IOException;
import java.util.Objects;

/**
 * Implementation of AudioDataSource that reads from a VFSFile
 */
public class VFSFileAudioDataSource implements AudioDataSource {
    private final VFSFile mFile;
    private final AudioDecoderMethod mAudioDecoderMethod;

    /**
     * Creates a new audio data source
     *
     * @param file          File to take audio data from
     * @param decoderMethod The decoder method to use to read the data, if null
     *                      it'll be guessed from the file name
     */
    public VFSFileAudioDataSource(VFSFile file, AudioDecoderMethod decoderMethod) {
        mFile = file;
        mAudioDecoderMethod = decoderMethod;
    }

    /**
     * Creates a new audio data source
     *
     * @param file File to take audio data from
     */
    public VFSFileAudioDataSource(VFSFile file) {
        this(file, null);
    }

    public VFSFile getFile() {
        return mFile;
    }

    @Override
    public AudioFrameReader openAudioDataSource() throws IOException {
        AudioDecoderMethod decoderMethod = mAudioDecoderMethod;
        // The guessed method is not stored; it is resolved again from the file name on every open.
        if (decoderMethod == null)
            decoderMethod = AudioDecoderMethod.getRequiredForFileName(mFile.getName());
        return decoderMethod.open(mFile);
    }

    @Override
    public int hashCode() {
        // Uses the configured method, including null. A source with a null method is therefore not
        // equal to one given the method that would be guessed for the same file.
        return Objects.hash(mAudioDecoderMethod, mFile);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Using getClass() rather than instanceof keeps equals symmetric when subclasses are
        // involved.
        if (getClass() != obj.getClass())
            return false;
        VFSFileAudioDataSource other = (VFSFileAudioDataSource) obj;
        return Objects.equals(mAudioDecoderMethod, other.mAudioDecoderMethod) && Objects.equals(mFile, other.mFile);
    }
}
