/*
 * Keeps an ordered list of warp markers, each pairing a beat time with a sample time in seconds,
 * and converts beat times to sample times by working out the local tempo between neighbouring
 * markers. Lists can be read from or written to a binary stream, built from two end points, or
 * grown one marker at a time. Every lookup uses a binary search by beat time through
 * BEAT_TIME_COMPARATOR, so the list must stay strictly ascending. checkIntegrity enforces that
 * order, and the mutators run it after changing the list. A sensitivity setting maps to the
 * threshold that decides whether a marker appended in sequence is kept.
 */
package com.drarovan.samplefile;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.sound.TempoUtilities;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.BaseSoundProject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WarpMarkers {

    private static final int VERSION = 1;

    public static final double DEFAULT_SENSITIVITY = 0.25;
    public static final double STRONG_TIME_DIFFERENCE_THRESHOLD = 5e-5;
    public static final double LOOSE_TIME_DIFFERENCE_THRESHOLD = 0.2;
    public static final double CENTER_TIME_DIFFERENCE_THRESHOLD = 0.01;

    /**
     * Accepts either a WarpMarker or a boxed Double and compares by beat time, which lets
     * Collections.binarySearch look up a plain beat-time key in the marker list; any other type
     * fails the cast with ClassCastException.
     */
    public static final Comparator<Object> BEAT_TIME_COMPARATOR = (o1, o2) -> {
        double b1 = (o1 instanceof WarpMarker) ? ((WarpMarker) o1).getBeatTime() :
                (Double) o1;
        double b2 = (o2 instanceof WarpMarker) ? ((WarpMarker) o2).getBeatTime() :
                (Double) o2;
        return Double.compare(b1, b2);
    };

    private final List<WarpMarker> mWarpMarkers;

    /**
     * Reads the layout that write produces: an int32 version, an int32 count, then count pairs of
     * doubles (beat time, sample time).
     */
    public WarpMarkers(BinaryInputStream inputStream) throws IOException {
        final int version = inputStream.readInt32();
        if (version != VERSION) {
            throw new IOException("Invalid warp marker version: " + version + " " +
                    "(supported version is " + VERSION + ")");
        }
        final int count = inputStream.readInt32();
        if (count < 0) {
            throw new IOException("Warp marker count is negative (" + count + ")");
        }
        // A corrupt count can ask for a huge initial capacity, so running out of memory here is
        // reported as a read failure.
        try {
            mWarpMarkers = new ArrayList<>(count);
        } catch (OutOfMemoryError e) {
            throw new IOException("Out of memory allocating warp markers list for " + count +
                    " warp markers");
        }
        for (int i = 0; i < count; ++i) {
            final double beatTime = inputStream.readDouble();
            final double sampleTime = inputStream.readDouble();
            mWarpMarkers.add(new WarpMarker(beatTime, sampleTime));
        }
        // The size check is on, so a stream holding fewer than two markers is rejected.
        checkIntegrity(true);
    }

    public void write(BinaryOutputStream outputStream) throws IOException {
        outputStream.writeInt32(VERSION);
        outputStream.writeInt32(getWarpMarkerCount());
        for (WarpMarker warpMarker : mWarpMarkers) {
            outputStream.writeDouble(warpMarker.getBeatTime());
            outputStream.writeDouble(warpMarker.getSampleTimeSeconds());
        }
    }

    /**
     * The given markers are copied into a new list without being checked.
     */
    public WarpMarkers(List<WarpMarker> warpMarkers) {
        mWarpMarkers = new ArrayList<>(warpMarkers);
    }

    /**
     * Two markers give a single segment with one constant tempo from (0, 0) to the end point.
     */
    public WarpMarkers(double beatTimeDuration, double sampleTimeDuration) {
        super();
        mWarpMarkers = new ArrayList<>(2);
        mWarpMarkers.add(new WarpMarker(0.0, 0.0));
        mWarpMarkers.add(new WarpMarker(beatTimeDuration, sampleTimeDuration));
    }

    /**
     * Starts empty, to be filled with addWarpMarkerSequentially.
     */
    public WarpMarkers(int capacity) {
        mWarpMarkers = new ArrayList<>(capacity);
    }

    public boolean areWarpMarkersValid() {
        try {
            checkIntegrity(true);
            return true;
        } catch (InvalidWarpMarkersException e) {
            return false;
        }
    }

    /**
     * Markers must be strictly ascending in both beat and sample time, so two markers with equal
     * values count as out of order. With checkSize false, an empty list reaches get(0) and raises
     * IndexOutOfBoundsException rather than this exception.
     */
    public void checkIntegrity(boolean checkSize) throws InvalidWarpMarkersException {
        if (checkSize && mWarpMarkers.size() < 2) {
            throw new InvalidWarpMarkersException("At least 2 warp markers are needed for " +
                    "warping");
        }
        WarpMarker prevMarker = mWarpMarkers.get(0);
        if (prevMarker.getBeatTime() != 0.0) {
            throw new InvalidWarpMarkersException("First warp marker must have beat time of 0");
        }
        for (int i = 1; i < mWarpMarkers.size(); ++i) {
            final WarpMarker warpMarker = mWarpMarkers.get(i);
            if (warpMarker.getBeatTime() <= prevMarker.getBeatTime()) {
                throw new InvalidWarpMarkersException("Warp markers are not in ascending order " +
                        "for beat time");
            }
            if (warpMarker.getSampleTimeSeconds() <= prevMarker.getSampleTimeSeconds()) {
                throw new InvalidWarpMarkersException("Warp markers are not in ascending order " +
                        "for sample time");
            }
            prevMarker = warpMarker;
        }
    }

    /**
     * Add a warp marker at the given time as long as it does not introduce discontinuities. If
     * the last warp marker specifies the same beat time, it will be replaced.
     *
     * @param beatTime   beat time of the wrap marker.
     * @param sampleTime sample time of the wrap marker.
     * @return True if the warp marker was added.
     */
    public boolean addWarpMarkerSequentially(double beatTime, double sampleTime) {
        assert BaseSoundProject.nick(beatTime >= 0);
        assert BaseSoundProject.nick(sampleTime >= 0);
        if (beatTime < 0 || sampleTime < 0) {
            return false;
        }
        final int count = mWarpMarkers.size();
        final WarpMarker newWarpMarker = new WarpMarker(beatTime, sampleTime);
        if (count > 0) {
            final WarpMarker last = mWarpMarkers.get(count - 1);
            // A marker with the same beat time as the last one may only move that marker's sample
            // time later; an equal or earlier sample time leaves the list unchanged.
            if (beatTime == last.getBeatTime()) {
                if (sampleTime == last.getSampleTimeSeconds()) {
                    return false;
                }
                assert BaseSoundProject.nick("changing sample time of last warp marker from " + last
                        .getSampleTimeSeconds() + " to " + sampleTime);
                if (sampleTime < last.getSampleTimeSeconds()) {
                    return false;
                }
                mWarpMarkers.remove(count - 1);
                mWarpMarkers.add(newWarpMarker);
                return true;
            }
            assert BaseSoundProject.nick(beatTime >= last.getBeatTime());
            assert BaseSoundProject.nick(sampleTime >= last.getSampleTimeSeconds());
            // In every other case both times must be strictly later than the last marker's, which
            // keeps the list valid without calling checkIntegrity.
            if (beatTime <= last.getBeatTime() || sampleTime <= last.getSampleTimeSeconds()) {
                return false;
            }
            if (count >= 2) {
                final WarpMarker beforeLast = mWarpMarkers.get(count - 2);
                // When WarpMarker.isWarpMarkerRequired, under the current threshold, reports the
                // last marker as not needed between its neighbours, that marker is dropped before
                // appending. A run of such markers therefore collapses into one segment.
                if (!WarpMarker.isWarpMarkerRequired(beforeLast, last, newWarpMarker,
                        mTimeDifferenceThreshold)) {
                    // we replace the last warp marker
                    mWarpMarkers.remove(count - 1);
                }
            }
        }
        mWarpMarkers.add(newWarpMarker);
        return true;
    }

    public void insertWarpMarker(double beatTime, double sampleTime)
            throws InvalidWarpMarkersException {
        // A hit returns the marker's index. A miss returns -(insertion point) - 1; for example, -3
        // means insertion point 2.
        final int searchResult = Collections.binarySearch(mWarpMarkers, beatTime,
                BEAT_TIME_COMPARATOR);
        if (searchResult >= 0) {
            // existing warp marker
            final WarpMarker warpMarker = mWarpMarkers.get(searchResult);
            assert BaseSoundProject.volker(warpMarker.getBeatTime() == beatTime);
            mWarpMarkers.remove(searchResult);
            mWarpMarkers.add(searchResult, new WarpMarker(beatTime, sampleTime));
            // The list has already been changed when this check throws. The size check is off, so
            // a list with a single marker still passes.
            checkIntegrity(false);
            return;
        }
        final int index = -(searchResult + 1);
        // insert at this position
        mWarpMarkers.add(index, new WarpMarker(beatTime, sampleTime));
        checkIntegrity(false);
    }

    public void insertWarpMarkerIfNeeded(double beatTime, double sampleTime,
                                         double sensitivity, double tempoForFallbackBeatTimes)
            throws InvalidWarpMarkersException {
        final int searchResult = Collections.binarySearch(mWarpMarkers, beatTime,
                BEAT_TIME_COMPARATOR);
        if (searchResult >= 0) {
            // existing warp marker
            final WarpMarker warpMarker = mWarpMarkers.get(searchResult);
            assert BaseSoundProject.volker(warpMarker.getBeatTime() == beatTime);
            mWarpMarkers.remove(searchResult);
            mWarpMarkers.add(searchResult, new WarpMarker(beatTime, sampleTime));
            checkIntegrity(false);
            return;
        }
        final int index = -(searchResult + 1);
        // Insertion point 0 has no earlier marker to compare with, so the marker is always
        // inserted; checkIntegrity then rejects it unless the first marker ends up at beat 0.
        if (index == 0) {
            // add at this position
            mWarpMarkers.add(index, new WarpMarker(beatTime, sampleTime));
        } else {
            assert BaseSoundProject.volker(index > 0);
            // Passing insertion point minus one estimates from the segment ending at the marker
            // just before the new beat time and extends its tempo past that marker. Insertion
            // point 3 uses markers 1 and 2, and insertion point 1 uses the fallback tempo.
            final double interpSampleTime = getSampleTimeForBeatTimeAtInsertIndex(beatTime,
                    index - 1, tempoForFallbackBeatTimes);
            // The sensitivity is an absolute difference in seconds; a marker that already lands
            // within it of the estimate is not added.
            if (Math.abs(sampleTime - interpSampleTime) > sensitivity) {
                // add at this position
                mWarpMarkers.add(index, new WarpMarker(beatTime, sampleTime));
            }
        }
        checkIntegrity(false);
    }

    public int getWarpMarkerCount() {
        return mWarpMarkers.size();
    }

    public WarpMarker getWarpMarkerAt(int index) {
        return mWarpMarkers.get(index);
    }

    public WarpMarker getLastWarpMarker() {
        assert BaseSoundProject.nick(mWarpMarkers.size() > 0);
        return mWarpMarkers.get(mWarpMarkers.size() - 1);
    }

    /**
     * The returned view shows later changes to the list but cannot itself be modified.
     */
    public List<WarpMarker> getWarpMarkers() {
        // this is only OK as long as WarpMarker is immutable
        return Collections.unmodifiableList(mWarpMarkers);
    }

    /**
     * @param beatTime beat time.
     * @return Sample time at the requested beat time based on the warp markers.
     */
    public double getSampleTimeAtBeatTime(double beatTime, double tempoForFallbackBeatTimes) {
        final int searchResult = Collections.binarySearch(mWarpMarkers, beatTime,
                BEAT_TIME_COMPARATOR);
        if (searchResult >= 0) {
            return getWarpMarkerAt(searchResult).getSampleTimeSeconds();
        }
        final int markerCount = getWarpMarkerCount();
        // An insertion point from 1 to count - 1 lies between markers index - 1 and index, so the
        // segment that holds the beat time is used directly. A beat time past the last marker is
        // extended at the tempo of the final segment.
        int index = -(searchResult + 1);
        // With 4 markers, insertion point 4 becomes 3, using markers 2 and 3; with
        // fewer than two markers, index 0 selects the fallback tempo.
        if (index >= markerCount) {
            index = markerCount - 1;
        }
        return getSampleTimeForBeatTimeAtInsertIndex(beatTime, Math.max(index, 0),
                tempoForFallbackBeatTimes);
    }

    /**
     * A positive index takes the tempo of the segment from marker index - 1 to marker index and
     * measures the offset from marker index - 1. Index 0 ignores the markers and converts the
     * whole beat time from zero at the fallback tempo.
     */
    private double getSampleTimeForBeatTimeAtInsertIndex(double beatTime, int index,
                                                         double tempoForFallbackBeatTimes) {
        assert BaseSoundProject.volker(index >= 0);
        assert BaseSoundProject.volker(index < getWarpMarkerCount());
        if (index > 0) {
            final WarpMarker prevMarker = mWarpMarkers.get(index - 1);
            final WarpMarker nextMarker = mWarpMarkers.get(index);
            // get local tempo
            final double tempo = TempoUtilities.calculateBeatsPerMinute(
                    nextMarker.getBeatTime() - prevMarker.getBeatTime(),
                    nextMarker.getSampleTimeSeconds() - prevMarker.getSampleTimeSeconds());
            // convert this to seconds offset from previous warp marker
            final double sampleOffset = TempoUtilities.beatsToSeconds(
                    beatTime - prevMarker.getBeatTime(), tempo);
            // and this to real time
            return prevMarker.getSampleTimeSeconds() + sampleOffset;
        } else {
            // fall back to using tempo for conversion
            return TempoUtilities.beatsToSeconds(beatTime, tempoForFallbackBeatTimes);
        }
    }

    /**
     * Returns the warp marker at the given beat time, or if it doesn't exist, the warp marker
     * before that. Returns null if there is no such warp marker.
     *
     * @param beatTime beat time for query
     */
    public WarpMarker getWarpMarkerAtOrBeforeBeatTime(double beatTime) {
        final int searchResult = Collections.binarySearch(mWarpMarkers, beatTime,
                BEAT_TIME_COMPARATOR);
        if (searchResult >= 0) {
            return getWarpMarkerAt(searchResult);
        }
        // Insertion point 0 means the list is empty or every marker lies after the query, so null
        // is returned.
        final int index = -(searchResult + 1);
        if (index > 0) {
            return getWarpMarkerAt(index - 1);
        }
        return null;
    }

    /**
     * @return the current time difference threshold for warp marker generation. (adjusting in a
     * UI is via {@link #setTimeDifferenceThresholdSensitivity(double)}).
     */
    public double getTimeDifferenceThreshold() {
        return mTimeDifferenceThreshold;
    }

    /**
     * @param value Sensitivity level, 0..1 (1=every sample difference).
     */
    public void setTimeDifferenceThresholdSensitivity(final double value) {
        // remap sensitivity from [0...1] (two ranges) to [5e-5...0.2]: the upper half covers
        // strong to center threshold, the lower half center to loose threshold
        assert BaseSoundProject.volker(MathUtils.isBetween(value, 0.0, 1.0));
        // Value 1.0 gives the strong threshold of 5e-5, 0.5 gives the center threshold of 0.01,
        // 0.25 gives 0.01 + 0.5 × 0.19 = 0.105, and 0.0 gives the loose threshold of 0.2. A
        // negative value leaves the threshold unchanged.
        if (value >= 0.5) {
            final double val2 = value * 2.0 - 1.0;
            final double range = CENTER_TIME_DIFFERENCE_THRESHOLD - STRONG_TIME_DIFFERENCE_THRESHOLD;
            mTimeDifferenceThreshold = STRONG_TIME_DIFFERENCE_THRESHOLD + (1.0 - val2) * range;
        } else if (value >= 0.0) {
            final double val2 = value * 2.0;
            final double range = LOOSE_TIME_DIFFERENCE_THRESHOLD - CENTER_TIME_DIFFERENCE_THRESHOLD;
            mTimeDifferenceThreshold = CENTER_TIME_DIFFERENCE_THRESHOLD + (1.0 - val2) * range;
        }
    }

    /**
     * Starts at the value that a sensitivity of 1.0 produces, and is read only by
     * addWarpMarkerSequentially.
     */
    private double mTimeDifferenceThreshold = STRONG_TIME_DIFFERENCE_THRESHOLD;

}
