/*
 * Singleton index format for MP3 files, with id mp3 and its own magic number.
 * listSupportedFileTypes names Mp3FileType as its only accepted file type. The single instance is
 * built when the class loads and shared through getInstance().
 */
package com.drarovan.base.search.index.test;

import com.drarovan.base.file_type.FileType;
import com.drarovan.base.file_type.audio.Mp3FileType;
import com.drarovan.base.search.index.SearchIndexFormat;

import java.util.Collection;

public final class Mp3SearchIndexFormat extends SearchIndexFormat {

	public static Mp3SearchIndexFormat getInstance () {
		return INSTANCE;
	}

	private Mp3SearchIndexFormat () {
		super("mp3", MAGIC_NUMBER, 8);
		init();
	}

	@Override
	protected void listSupportedFileTypes (Collection< ? super FileType> fileTypes) {
		fileTypes.add(Mp3FileType.getInstance());
	}

	private static final Mp3SearchIndexFormat INSTANCE = new Mp3SearchIndexFormat();

	private static final int MAGIC_NUMBER = 1836069664;

}
