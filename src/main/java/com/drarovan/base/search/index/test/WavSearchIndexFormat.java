/*
 * Singleton index format for WAV files, with id wav and its own magic number.
 * listSupportedFileTypes names WavFileType as its only accepted file type. The single instance is
 * built when the class loads and shared through getInstance().
 */
package com.drarovan.base.search.index.test;

import com.drarovan.base.file_type.FileType;
import com.drarovan.base.file_type.audio.WavFileType;
import com.drarovan.base.search.index.SearchIndexFormat;

import java.util.Collection;

public final class WavSearchIndexFormat extends SearchIndexFormat {

	public static WavSearchIndexFormat getInstance () {
		return INSTANCE;
	}

	private WavSearchIndexFormat () {
		super("wav", MAGIC_NUMBER, 8);
		init();
	}

	@Override
	protected void listSupportedFileTypes (Collection< ? super FileType> fileTypes) {
		fileTypes.add(WavFileType.getInstance());
	}

	private static final WavSearchIndexFormat INSTANCE = new WavSearchIndexFormat();

	private static final int MAGIC_NUMBER = 2002875936;

}
