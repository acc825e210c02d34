/*
 * Extracts warp markers from a file's raw bytes by searching for the ASCII tag "WarpMarker" and
 * reading the two little-endian doubles that follow each match. The constructor does all of the
 * parsing and checks the result, and getWarpMarkers only hands it back.
 */
package com.drarovan.samplefile;

import com.drarovan.base.vfs.VFSFile;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AsdFileReader {

    public AsdFileReader(VFSFile asdFile) throws IOException {
        byte[] data = asdFile.getContents();
        List<WarpMarker> warpMarkers = new ArrayList<>();
        int index = 0;
        // Stopping 32 bytes before the end keeps every read, up to index i + 29, inside the array,
        // so a tag too close to the end is skipped.
        for (int i = 0; i < data.length - 4 * 8; i++) {
            if (data[i] == 'W'
                    && data[i + 1] == 'a'
                    && data[i + 2] == 'r'
                    && data[i + 3] == 'p'
                    && data[i + 4] == 'M'
                    && data[i + 5] == 'a'
                    && data[i + 6] == 'r'
                    && data[i + 7] == 'k'
                    && data[i + 8] == 'e'
                    && data[i + 9] == 'r') {
                // The first matching tag is counted but no marker is read from it.
                if (index > 0) {
                    // The tag is 10 bytes long, so the first double starts 4 bytes after it; this
                    // one becomes WarpMarker's second argument, and the double at i + 22 becomes
                    // its first.
                    var pos = bytesLEToDouble(Arrays.copyOfRange(data, i + 14, i + 14 + 8));
                    var beatPos = bytesLEToDouble(Arrays.copyOfRange(data, i + 22, i + 22 + 8));
                    warpMarkers.add(new WarpMarker(beatPos, pos));
                }
                index++;
            }
        }
        if (warpMarkers.size() >= 1) {
            // Drops the last marker collected; if only one was collected, the list ends up empty.
            warpMarkers.remove(warpMarkers.get(warpMarkers.size() -1));
        }
        mWarpMarkers = new WarpMarkers(warpMarkers);
        mWarpMarkers.checkIntegrity(true);
    }

    /**
     * ByteBuffer reads big-endian by default, so the 8 bytes are reversed first; bytes b0..b7 are
     * read as b7..b0.
     */
    private double bytesLEToDouble(byte[] data) {
        byte[] dataReversed = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            dataReversed[i] = data[data.length - i - 1];
        }
        return ByteBuffer.wrap(dataReversed).getDouble();
    }

    public WarpMarkers getWarpMarkers() {
        return mWarpMarkers;
    }

    private final WarpMarkers mWarpMarkers;
}
