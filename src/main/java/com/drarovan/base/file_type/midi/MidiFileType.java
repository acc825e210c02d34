/*
 * Singleton type for two file extensions with one MIME type, a display name and its own lookup key
 * ahead of the inherited keys.
 */
package com.drarovan.base.file_type.midi;

import com.drarovan.base.file_type.FileType;

import java.util.List;

public class MidiFileType extends FileType
{
    @Override
    public String[] getExtensions()
    {
        return EXTENSIONS;
    }

    public static MidiFileType getInstance()
    {
        return INSTANCE;
    }

    @Override
    public String getLocalizedType()
    {
        return "MIDI File";
    }

    @Override
    protected void listResourceLookupKeys(List<String> keyList)
    {
        keyList.add("MIDI_file");
        super.listResourceLookupKeys(keyList);
    }
    
    @Override
	public String[] getMimeTypes()
    {
		return MIME_TYPES;
	}

    /**
     * Both extension spellings map to this one type.
     */
    private static final String EXTENSIONS[] =
    {
    	"mid",
    	"midi"
	};
    
	private static final String MIME_TYPES[] =
    {
		"application/x-midi",
    };

    /**
     * Built after the arrays above during class initialization.
     */
    private static final MidiFileType INSTANCE = new MidiFileType();
    
}
