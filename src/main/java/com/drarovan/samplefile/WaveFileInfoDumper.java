/*
 * Command-line tool that loads the WAVE file named by the first argument and prints its format
 * values, followed by any warp marker, wavetable and acid metadata it carries. All text is
 * collected in one StringBuilder and printed at once, and each metadata section is appended only
 * when its chunk is present and parsed.
 */
package com.drarovan.samplefile;

import com.drarovan.base.vfs.VFSFile;

import java.io.File;
import java.io.IOException;

public final class WaveFileInfoDumper {
	public static void main(String[] args) throws Exception {
		VFSFile inputFile = VFSFile.get(new File(args[0]));
		dump(inputFile);
	}

	/**
	 * getFrameCount and getDurationInSeconds throw for encodings other than PCM or float; since
	 * printing happens only at the end, such a file prints nothing.
	 */
	public static void dump(VFSFile inputFile) throws IOException {
		StringBuilder sb = new StringBuilder();
		WaveFileInfo fileInfo = WaveFileInfo.load(inputFile);
		sb.append("channels: ").append(fileInfo.getChannelCount()).append("\n");
		sb.append("sample rate: ").append(fileInfo.getSampleRate()).append("\n");
		sb.append("bit depth: ").append(fileInfo.getBitdepth()).append("\n");
		sb.append("frame count: ").append(fileInfo.getFrameCount()).append("\n");
		sb.append("frame size: ").append(fileInfo.getFrameSize()).append("\n");
		sb.append("duration: ").append(fileInfo.getDurationInSeconds()).append("s\n");
		dumpWarpMarkers(fileInfo, sb);
		dumpSerumWavetableInfo(fileInfo, sb);
		dumpAcidChunk(fileInfo, sb);
		System.out.println(sb);
	}

	private static void dumpAcidChunk(WaveFileInfo fileInfo, StringBuilder sb) {
		WaveFileInfo.AcidChunk acidChunk = fileInfo.getAcidChunk();
		if (acidChunk == null) {
			return;
		}

		sb.append("Acid Chunk:\n");
		sb.append("- is loop: " + acidChunk.isLoop() + "\n");
		sb.append("- is one shot: " + acidChunk.isOneShot() + "\n");
		sb.append("- num beats: " + acidChunk.getNumBeats() + "\n");
		sb.append("- time signature: " + acidChunk.getMeterNumerator() + "/" + acidChunk.getMeterDenominator() + "\n");
		sb.append("- tempo: " + acidChunk.getTempo() + "\n");

		// The root note is printed only when the type's root-key flag is set; otherwise the line
		// shows (none).
		sb.append("- key: " + (acidChunk.hasRootKey()? acidChunk.getRootNote() : "(none)") + "\n");

		sb.append("- is stretched: " + acidChunk.isStretched() + "\n");
	}

	private static void dumpSerumWavetableInfo(WaveFileInfo fileInfo, StringBuilder sb) {
		final SerumWavetableInfo serumWavetableInfo = fileInfo.getSerumWavetableInfo();
		if (serumWavetableInfo == null) {
			return;
		}

		sb.append("Serum Wavetable Info, " +
			"cycle size: " + serumWavetableInfo.getWaveSizeInCycles() + ", " +
			"interpolation mode: " + serumWavetableInfo.getInterpolationMode() + ", " +
			"is in serum library: " + serumWavetableInfo.isInSerumsLibrary() + "\n");
	}

	private static void dumpWarpMarkers(WaveFileInfo fileInfo, StringBuilder sb) {
		final WaveFileInfo.DrarovanWarpMarkerChunk drarovanMetadataChunk = fileInfo.getDrarovanMetadataChunk();
		if (drarovanMetadataChunk == null) {
			return;
		}

		final WarpMarkers warpMarkers = drarovanMetadataChunk.getWarpMarkers();
		// A chunk whose markers failed to parse holds null and is treated as absent.
		if (warpMarkers == null) {
			return;
		}

		sb.append("WarpMarkers: ").append(warpMarkers.getWarpMarkerCount()).append("\n");
		for (int i = 0; i < warpMarkers.getWarpMarkerCount(); ++i) {
			final WarpMarker warpMarkerAt = warpMarkers.getWarpMarkerAt(i);
			sb.append("[").append(i).append("]: ").append(warpMarkerAt).append('\n');
		}
	}
}
