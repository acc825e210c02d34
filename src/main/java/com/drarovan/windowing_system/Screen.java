/*
 * Describes one monitor of a Display: pixel and native bounds, pixel densities, scale factors and
 * a refresh rate that is clamped into a supported range at construction. Physical millimetre
 * positions start unknown (NaN) and are filled in by updatePositionInMM. It is given the full
 * screen list and places each screen relative to its nearest neighbour with a smaller coordinate.
 * Window sizes and bounds can be rounded up to multiples of the suggested scale factor on macOS. A
 * PaintEventScheduler is attached by package code after construction.
 */
package com.drarovan.windowing_system;

import com.drarovan.base.geom.IntRectangle;
import com.drarovan.base.geom.IntegerRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.projects.WindowingSystemCoreProject;

import java.util.List;

public class Screen {

	Screen(Display pDisplay, int pNativeScreenId, boolean pIsPrimary, int pXInPixels,
			int pYInPixels, int pWidthInPixels, int pHeightInPixels, int pNativeX, int pNativeY,
			int pNativeWidth, int pNativeHeight, double pEffectivePixelsPerInch,
			double pPhysicalPixelsPerInch, double pSuggestedScaleFactor,
			double pSuggestedTouchScaleFactor, double pRefreshRate) {
		assert WindowingSystemCoreProject.nick(pDisplay != null);
		assert WindowingSystemCoreProject.nick(pWidthInPixels > 0);
		assert WindowingSystemCoreProject.nick(pHeightInPixels > 0);
		assert WindowingSystemCoreProject.claes(pEffectivePixelsPerInch > 0);
		assert WindowingSystemCoreProject.nick(pSuggestedScaleFactor > 0.0);
		assert WindowingSystemCoreProject.nick(pSuggestedTouchScaleFactor > 0.0);
		assert WindowingSystemCoreProject.nick(pRefreshRate == 0 || pRefreshRate >= MIN_KNOW_REFRESH_RATE
				&& pRefreshRate <= MAX_KNOW_REFRESH_RATE);

		mDisplay = pDisplay;
		mNativeScreenId = pNativeScreenId;
		mIsPrimary = pIsPrimary;
		mXInPixels = pXInPixels;
		mYInPixels = pYInPixels;
		mWidthInPixels = pWidthInPixels;
		mHeightInPixels = pHeightInPixels;
		mNativeX = pNativeX;
		mNativeY = pNativeY;
		mNativeWidth = pNativeWidth;
		mNativeHeight = pNativeHeight;
		mEffectivePixelsPerInch = pEffectivePixelsPerInch;
		mPhysicalPixelsPerInch = pPhysicalPixelsPerInch;
		mSuggestedScaleFactor = pSuggestedScaleFactor;
		mSuggestedTouchScaleFactor = pSuggestedTouchScaleFactor;
		// The application scale factor starts equal to the suggested one until
		// setApplicationScaleFactor overrides it.
		mApplicationScalingFactor = mSuggestedScaleFactor;

		// The stored rate is always the normalized value, which keeps the range check in
		// getRefreshRate valid for every accepted input.
		mRefreshRate = computeEffectiveRefreshRate(pRefreshRate);
	}

	/**
	 * Maps a reported rate into 25..146 Hz. 0 (unknown) gives 60, 20 gives 25, and 144 stays 144.
	 * Rates above 146 are reduced by a fraction such as 4/5 or 1/2 of the input, not clamped.
	 */
	public static double computeEffectiveRefreshRate(double pRefreshRate) {
		if (pRefreshRate == 0)
			return FALLBACK_REFRESH_RATE;

		if (pRefreshRate <= MIN_SUPPORTED_REFRESH_RATE)
			return MIN_SUPPORTED_REFRESH_RATE;

		if (pRefreshRate <= MAX_SUPPORTED_REFRESH_RATE)
			return pRefreshRate;

		// We make a finite number of attempts to convert the refresh rate into
		// a refresh rate that we support.
		for (int k = 5; k > 1; k--) {
			// k goes 5, 4, 3, 2, giving factors 0.8, 0.75, 0.667, 0.5 and the first that fits is
			// used. For 165 Hz, 0.8 gives 132. For 240 Hz, 192, 180 and 160 are too high, so 0.5
			// gives 120.
			double factor = (k - 1.0) / k;
			double subRefreshRate = factor * pRefreshRate;
			if (subRefreshRate <= MAX_SUPPORTED_REFRESH_RATE)
				return subRefreshRate;
		}
		// Only inputs above 292 Hz, where even half exceeds 146, end up here.
		return MAX_SUPPORTED_REFRESH_RATE;
	}

	public double getSuggestedScaleFactor() {
		return mSuggestedScaleFactor;
	}

	public double getSuggestedTouchScaleFactor() {
		return mSuggestedTouchScaleFactor;
	}

	public double getApplicationScaleFactor() {
		assert WindowingSystemCoreProject.nick(mApplicationScalingFactor != 0.0);
		return mApplicationScalingFactor;
	}

	public void setApplicationScaleFactor(double pScaleFactor) {
		// Accepted range is 1.0 to 5.0; outside it only the assertion guards.
		assert WindowingSystemCoreProject.nick(pScaleFactor >= 1.0 && pScaleFactor <= 5.0);

		mApplicationScalingFactor = pScaleFactor;
	}

	public double getEffectivePixelsPerInch() {
		return mEffectivePixelsPerInch;
	}

	public double getPhysicalPixelsPerInch() {
		return mPhysicalPixelsPerInch;
	}

	public int getNativeScreenId() {
		return mNativeScreenId;
	}

	public boolean isPrimary() {
		return mIsPrimary;
	}

	// Application code should not call this
	public Display getDisplay() {
		return mDisplay;
	}

	public int getX() {
		return mXInPixels;
	}

	public int getY() {
		return mYInPixels;
	}

	public int getCoord(Orientation pOrientation) {
		return pOrientation.isHorizontal() ? mXInPixels : mYInPixels;
	}

	public int getLengthInPixels(Orientation pOrientation) {
		return pOrientation.isHorizontal() ? mWidthInPixels : mHeightInPixels;
	}

	public int getWidthInPixels() {
		return mWidthInPixels;
	}

	public int getHeightInPixels() {
		return mHeightInPixels;
	}

	public IntRectangle getNativeBounds() {
		return new IntRectangle(mNativeX, mNativeY, mNativeWidth, mNativeHeight);
	}

	// Application code should not call this
	public int getNativeX() {
		return mNativeX;
	}

	// Application code should not call this
	public int getNativeY() {
		return mNativeY;
	}

	// Application code should not call this
	public int getNativeWidth() {
		return mNativeWidth;
	}

	// Application code should not call this.
	public int getNativeHeight() {
		return mNativeHeight;
	}

	public double getRefreshRate() {
		assert WindowingSystemCoreProject.nick(mRefreshRate >= MIN_SUPPORTED_REFRESH_RATE
				&& mRefreshRate <= MAX_SUPPORTED_REFRESH_RATE);
		return mRefreshRate;
	}

	/**
	 * Must be given every screen of the display, since neighbours are searched in this list. The
	 * returned values are ignored because computeMMCoord stores them in the fields.
	 */
	void updatePositionInMM(List<Screen> pScreens) {
		computeMMCoord(pScreens, Orientation.HORIZONTAL);
		computeMMCoord(pScreens, Orientation.VERTICAL);
	}

	/**
	 * A non-NaN field means the coordinate was already computed, so each screen is resolved once
	 * and recursion stops there.
	 */
	private double computeMMCoord(List<Screen> pScreens, Orientation pOrientation) {
		double coordInMM = getCoordInMM(pOrientation);
		if (Double.isNaN(coordInMM)) {
			Screen rightMostScreenLeftOfThis = null;
			for (Screen s : pScreens) {
				// Only strictly smaller coordinates count. A screen with no such neighbour,
				// including screens that share the smallest coordinate, is placed at 0 mm.
				if (s != this && s.getCoord(pOrientation) < getCoord(pOrientation)) {
					if (rightMostScreenLeftOfThis == null
							|| s.getCoord(pOrientation) > rightMostScreenLeftOfThis
									.getCoord(pOrientation)) {
						rightMostScreenLeftOfThis = s;
					}
				}
			}

			assert WindowingSystemCoreProject.nick(rightMostScreenLeftOfThis == null ? true
					: rightMostScreenLeftOfThis.getCoord(pOrientation)
							+ rightMostScreenLeftOfThis.getLengthInPixels(pOrientation) >= getCoord(
									pOrientation));

			if (rightMostScreenLeftOfThis == null) {
				coordInMM = 0;
			} else {
				// The neighbour's own position is resolved first, which terminates because
				// coordinates strictly decrease. The gap is converted with the neighbour's
				// density: at 96 ppi, a neighbour at x=0 and this screen at x=1920 gives 0 + 20 in
				// = 508 mm.
				coordInMM = rightMostScreenLeftOfThis.computeMMCoord(pScreens, pOrientation)
						+ rightMostScreenLeftOfThis.pixelsToMM(getCoord(pOrientation)
								- rightMostScreenLeftOfThis.getCoord(pOrientation));
			}
			setCoordInMM(coordInMM, pOrientation);
		}
		assert WindowingSystemCoreProject.nick(!Double.isNaN(coordInMM));
		assert WindowingSystemCoreProject.nick(getCoordInMM(pOrientation) == coordInMM);
		return coordInMM;
	}

	public double getXInMM() {
		return mXInMM;
	}

	public double getYInMM() {
		return mYInMM;
	}

	public double getCoordInMM(Orientation pOrientation) {
		return pOrientation.isHorizontal() ? mXInMM : mYInMM;
	}

	private void setCoordInMM(double pCoord, Orientation pOrientation) {
		assert WindowingSystemCoreProject.nick(pCoord >= 0.0);

		if (pOrientation.isHorizontal()) {
			mXInMM = pCoord;
		} else {
			mYInMM = pCoord;
		}
	}

	public double getWidthInMM() {
		return pixelsToMM(mWidthInPixels);
	}

	public double getHeightInMM() {
		return pixelsToMM(mHeightInPixels);
	}

	/**
	 * Inches times 25.4; for example 96 pixels at 96 ppi give 25.4 mm. Uses the physical density,
	 * not the effective one.
	 */
	public double pixelsToMM(int pCoordRelativeToScreen) {
		double coordInInches = pCoordRelativeToScreen / mPhysicalPixelsPerInch;
		return coordInInches * 2.54 * 10;
	}

	public IntRectangle getPixelBounds() {
		return new IntRectangle(mXInPixels, mYInPixels, mWidthInPixels, mHeightInPixels);
	}

	public boolean wantsToQuantizeWindowBounds() {
		return MiscUtilities.isMac();
	}

	public LongSize getQuantizedWindowSize(LongSize pRequestedSize) {
		// Example: scale 2.0 and width 1001 gives ceil(500.5) = 501, then 1002. Sizes that are
		// already multiples stay unchanged, and off macOS the request is returned as given.
		if (MiscUtilities.isMac()) {
			// On Mac, round the window width and height up to multiples of the
			// suggested scale factor.
			long quantizedW = (long) (mSuggestedScaleFactor * Math.ceil(pRequestedSize.getWidth()
					/ mSuggestedScaleFactor));
			long quantizedH = (long) (mSuggestedScaleFactor * Math.ceil(pRequestedSize.getHeight()
					/ mSuggestedScaleFactor));

			return new LongSize(quantizedW, quantizedH);
		} else {
			return pRequestedSize;
		}
	}

	public final LongRectangle getQuantizedWindowBounds(IntegerRectangle pRequestedBounds) {
		return getQuantizedWindowBounds(pRequestedBounds.getLongX(), pRequestedBounds.getLongY(),
				pRequestedBounds.getLongWidth(), pRequestedBounds.getLongHeight());
	}

	public LongRectangle getQuantizedWindowBounds(long pRequestedX, long pRequestedY,
	    long pRequestedWidth, long pRequestedHeight) {
		// Positions are rounded relative to the screen origin so the grid lines up with the screen
		// edge. With screen x=100, requested x=105 and scale 2, the offset 5 becomes 6 and the
		// result is 106.
		if (getDisplay().getOSType() == OSType.MAC_OSX) {
			// Position (relative to the screen) and size are rounded up to multiples
			// of the suggested scale factor, as in getQuantizedWindowSize.
			int screenX = getX();
			int screenY = getY();

			long relativeQuantizedX = pRequestedX - screenX;
			long relativeQuantizedY = pRequestedY - screenY;

			return new LongRectangle(
          screenX + (long) (mSuggestedScaleFactor * Math.ceil(relativeQuantizedX
              / mSuggestedScaleFactor)),
          screenY + (long) (mSuggestedScaleFactor * Math.ceil(relativeQuantizedY
						/ mSuggestedScaleFactor)),
					(long) (mSuggestedScaleFactor * Math.ceil(pRequestedWidth / mSuggestedScaleFactor)),
					(long) (mSuggestedScaleFactor * Math.ceil(pRequestedHeight / mSuggestedScaleFactor)));
		} else {
			return new LongRectangle(pRequestedX, pRequestedY, pRequestedWidth, pRequestedHeight);
		}
	}

	public boolean hasSameConfigurationAs(Screen pOther) {
		// Compares pixel bounds, physical density, suggested scale factors and refresh rate only;
		// native bounds, effective density, id, primary flag and application scale factor are not
		// part of the comparison.
		return mXInPixels == pOther.mXInPixels && mYInPixels == pOther.mYInPixels
				&& mWidthInPixels == pOther.mWidthInPixels
				&& mHeightInPixels == pOther.mHeightInPixels
				&& mPhysicalPixelsPerInch == pOther.mPhysicalPixelsPerInch
				&& mSuggestedScaleFactor == pOther.mSuggestedScaleFactor
				&& mSuggestedTouchScaleFactor == pOther.mSuggestedTouchScaleFactor
				&& mRefreshRate == pOther.mRefreshRate;
	}

	public PaintEventScheduler getPaintEventScheduler() {
		// Null until package code attaches one with setPaintEventScheduler.
		return mPaintEventScheduler;
	}

	void setPaintEventScheduler(PaintEventScheduler pPaintEventScheduler) {
		mPaintEventScheduler = pPaintEventScheduler;
	}

	/**
	 * The supported range is what getRefreshRate returns. The wider range from 15 to 240 is only
	 * what the constructor accepts before normalizing.
	 */
	public static final double MIN_SUPPORTED_REFRESH_RATE = 25;
	public static final double MAX_SUPPORTED_REFRESH_RATE = 146;

	public static final double MIN_KNOW_REFRESH_RATE = 15;
	public static final double MAX_KNOW_REFRESH_RATE = 240;

	public static final double FALLBACK_REFRESH_RATE = 60;

	private final Display mDisplay;
	private final int mXInPixels;
	private final int mYInPixels;
	private final int mWidthInPixels;
	private final int mHeightInPixels;
	private final int mNativeX;
	private final int mNativeY;
	private final int mNativeWidth;
	private final int mNativeHeight;
	private final double mEffectivePixelsPerInch;
	private final double mPhysicalPixelsPerInch;
	private final double mSuggestedScaleFactor;
	private final double mSuggestedTouchScaleFactor;
	private double mApplicationScalingFactor;
	/**
	 * NaN marks a coordinate not yet computed by computeMMCoord; until updatePositionInMM runs,
	 * getXInMM and getYInMM return NaN.
	 */
	private double mXInMM = Double.NaN;
	private double mYInMM = Double.NaN;
	private final boolean mIsPrimary;
	private final int mNativeScreenId;
	private final double mRefreshRate;
	private PaintEventScheduler mPaintEventScheduler;
}
