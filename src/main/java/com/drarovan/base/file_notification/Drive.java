/*
 * Holds a drive's root file together with its label. Two drives are equal only when both the file
 * and the label match, and the hash code adds the two fields' hashes to stay consistent with that.
 */
package com.drarovan.base.file_notification;

import java.io.File;

public class Drive {

	public Drive(File file, String label) {
		mFile = file;
		mLabel = label;
	}
	
	public File getFile() {
		return mFile;
	}
	
	public String getLabel() {
		return mLabel;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj == null || !(obj instanceof Drive)) {
			return false;
		}

		Drive other = (Drive)obj;
		return mFile.equals(other.mFile) && mLabel.equals(other.mLabel);
	}

	@Override
	public int hashCode() {
		return mFile.hashCode() + mLabel.hashCode();
	}
	private final File mFile;
	private final String mLabel;
}
