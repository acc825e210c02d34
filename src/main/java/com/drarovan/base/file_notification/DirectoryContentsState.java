package com.drarovan.base.file_notification;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseFileNotificationProject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// Used to track whether directories and files within that directories have been
// changed since the last visit.
class DirectoryContentsState {
	/**
	 * File layout: an int32 count of sub directory names, each stored as a binary string, then an
	 * int32 count of file records, each read by VisitedFileInfo.read. A negative count is rejected
	 * as corrupt.
	 */
	public static DirectoryContentsState read(VFSFile contentsFile) throws IOException {
		assert BaseFileNotificationProject.nick(contentsFile.isFile());
		BinaryInputStream input = BinaryInputStream.create(contentsFile.createInputStream()); 
		try {
			DirectoryContentsState directoryVisitState = new DirectoryContentsState(contentsFile);
			
			// Read sub directories
			{
				int numSubDirectories = input.readInt32();
				if (numSubDirectories < 0) {
					throw new IOException("Invalid num sub directories in directory visit state");
				}
				for (int i = 0; i < numSubDirectories; ++i) {
					String subDirectoryName = input.readBinaryString();
					directoryVisitState.mSubDirNames.add(subDirectoryName);
				}
			}

			// Read file info
			{
				int numFiles = input.readInt32();
				if (numFiles < 0) {
					throw new IOException("Invalid num files in directory visit state");
				}
				for (int i = 0; i < numFiles; ++i) {
					VisitedFileInfo visitedFileInfo = VisitedFileInfo.read(input);
					directoryVisitState.mVisitedFileInfos.add(visitedFileInfo);
				}
			}
			
			// A state just loaded matches the disk, so finishedVisiting writes nothing unless
			// something changes.
			directoryVisitState.mNeedsToRewriteFile = false;

			return directoryVisitState;
		} finally {
			try { input.close(); } catch (IOException ignored) {}
		}
	}
	
	public DirectoryContentsState(VFSFile file) {
		mFile = file;
		// A new state is not yet on disk, so the first finishedVisiting always writes it.
		mNeedsToRewriteFile = true;
	}
	
	public boolean isNewDirectory(String subDirName) {
		return !mSubDirNames.contains(subDirName);
	}
	
	// Call this to track a sub directory to make sure we can detect if any have been
	// deleted later on
	public void recordSubDirectory(String name) {
		if (!mSubDirNames.contains(name)) {
			mSubDirNames.add(name);
			mNeedsToRewriteFile = true;
		}
	}
	
	// Call this each time you encounter a sub directory so that wasSubDirVisited
	// reports it as visited.
	public void detectedSubDirectory(String name) {
		// Allocated lazily. While null, wasSubDirVisited reports false for every name.
		if (mVisitedSubDirNames == null) {
			mVisitedSubDirNames = new HashSet<>();
		}
		mVisitedSubDirNames.add(name);
	}
	
	public boolean wasSubDirVisited(String subDirName) {
		return mVisitedSubDirNames != null && mVisitedSubDirNames.contains(subDirName);
	}
	
	// Detects if a file has changed since the last recorded file information for
	// that file.  File length and last modified will be checked 
	public VisitedFileStatus detectFileChangeStatus(String name, long lastModifiedTime, long fileLength) {
		// Length and time must both match for the file to count as unchanged. Any difference
		// updates the stored record. An unknown name is reported as added but is not recorded; use
		// recordFile for that.
		VisitedFileInfo existingFileInfo = getFileInfoWithName(name);
		if (existingFileInfo != null) {
			existingFileInfo.markAsVisited();
			if (fileLength == existingFileInfo.getFileLength() && lastModifiedTime == existingFileInfo.getLastModified()) {
				return VisitedFileStatus.FILE_NOT_CHANGED;
			}
			existingFileInfo.update(lastModifiedTime, fileLength);
			return VisitedFileStatus.FILE_MODIFIED;
		} 
		return VisitedFileStatus.FILE_ADDED;
	}
	
	// records information about file state since the last recorded. Call detectFileChangeStatus
	// if you need to know if the file has changed state.
	public void recordFile(String name, long lastModifiedTime, long fileLength) {
		VisitedFileInfo existingFileInfo = getFileInfoWithName(name);
		
		if (existingFileInfo != null) {
			if (fileLength == existingFileInfo.getFileLength() && lastModifiedTime == existingFileInfo.getLastModified()) {
				return;
			}
			existingFileInfo.update(lastModifiedTime, fileLength);
			mNeedsToRewriteFile = true;
			return;
		}
		
		VisitedFileInfo visitedFileInfo = new VisitedFileInfo(name, lastModifiedTime, fileLength);
		mVisitedFileInfos.add(visitedFileInfo);
		mNeedsToRewriteFile = true;
	}
	
	public VisitedFileInfo getFileInfoWithName(String name) {
		// Linear scan with an exact name match, so each lookup costs time in proportion to the
		// number of records.
		for (VisitedFileInfo visitedFileInfo : mVisitedFileInfos) {
			if (visitedFileInfo.getFileName().equals(name)) {
				return visitedFileInfo;
			}
		}
		return null;
	}
	
	public List<VisitedFileInfo> getVisitedFileInfos() {
		return mVisitedFileInfos;
	}
	public List<String> getSubDirNames() {
		return mSubDirNames;
	}
	
	// Call this before destroying this object to ensure information gets recorded 
	// to file so that the state is recorded across application restarts.
	public void finishedVisiting() throws IOException {
		if (mNeedsToRewriteFile) {
			write();
		}
	}

	
	public void deleteChildren(List<String> childrenToDelete) throws IOException {
		for (String childNameToDelete : childrenToDelete) {
			// A name that is listed as a sub directory is removed there, and the directory with
			// that name beside the state file is deleted from disk. Any other name is treated as a
			// file record.
			if (mSubDirNames.remove(childNameToDelete)) {
				VFSFile subDir = mFile.getParent().descend(childNameToDelete);
				if (subDir.isDirectory()) {
					subDir.deleteDirectory();
				}
				mNeedsToRewriteFile = true;
			} else {
				VisitedFileInfo fileInfoToDelete = getFileInfoWithName(childNameToDelete);
				if (fileInfoToDelete != null) {
					mVisitedFileInfos.remove(fileInfoToDelete);
					mNeedsToRewriteFile = true;
				}
			}
		}
		
		// Saved immediately. This also writes out changes that were pending from earlier calls.
		if (mNeedsToRewriteFile) {
			write();
		}
	}
	
	private void write() throws IOException {
		// Replaces the whole file. The field order must stay in step with read().
		BinaryOutputStream outputStream = BinaryOutputStream.create(mFile.createOutputStream());
		try {
			outputStream.writeInt32(mSubDirNames.size());
			for (String subDirName : mSubDirNames) {
				outputStream.writeBinaryString(subDirName);
			}
			outputStream.writeInt32(mVisitedFileInfos.size());
			for (VisitedFileInfo visitedFileInfo : mVisitedFileInfos) {
				visitedFileInfo.write(outputStream);
			}
		} finally {
			outputStream.close();
		}
	}
	
	private final VFSFile mFile;
	private final List<String> mSubDirNames = new ArrayList<>();
	private final List<VisitedFileInfo> mVisitedFileInfos = new ArrayList<>();
	private boolean mNeedsToRewriteFile;
	private Set<String> mVisitedSubDirNames;
}
