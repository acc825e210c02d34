/*
 * Shared dip lengths, mostly FixedLengthPolicy instances that convert their value with dipToPixel,
 * pin it to their range policy and report that one result for all three hints.
 */
package com.drarovan.base.layout.policy;

/**
 * Common static layout lengths that are reused across multiple features.
 */
public class CommonLengths {

    public static final FixedLengthPolicy BUTTON_HEIGHT_STANDARD = new FixedLengthPolicy(17);
    public static final FixedLengthPolicy BUTTON_HEIGHT_MEDIUM = new FixedLengthPolicy(21);
    public static final FixedLengthPolicy BUTTON_HEIGHT_LARGE = new FixedLengthPolicy(25);
    /**
     * 50 is twice the 25 of BUTTON_HEIGHT_LARGE.
     */
    public static final FixedLengthPolicy BUTTON_HEIGHT_LARGE_DOUBLE = new FixedLengthPolicy(50);
    public static final FixedLengthPolicy BUTTON_HEIGHT_XL = new FixedLengthPolicy(29);
    public static final FixedLengthPolicy BUTTON_HEIGHT_DOUBLE = new FixedLengthPolicy(37);
    public static final FixedLengthPolicy BUTTON_HEIGHT_TOOLBAR = new FixedLengthPolicy(41);
    public static final ValueToPreferredLengthPolicy BUTTON_WIDTH_TOOLBAR_GROWABLE = new ValueToPreferredLengthPolicy(
        41);

    /**
     * The range policy here is PreferredToMaximumLengthPolicy, so the 81 dips are pinned between
     * the renderable's preferred and maximum lengths and the button can widen to fit its content.
     */
    public static final FixedLengthPolicy BUTTON_WIDTH_DIALOG =
        new FixedLengthPolicy(81, PreferredToMaximumLengthPolicy.getInstance());
    public static final FixedLengthPolicy BUTTON_HEIGHT_DIALOG = new FixedLengthPolicy(29);

    public static final FixedLengthPolicy CELL = new FixedLengthPolicy(69);
    /**
     * 141 equals two CELL lengths plus one GAP (2 × 69 + 3), and CELLX3 likewise is 3 × 69 + 2 × 3
     * = 213.
     */
    public static final FixedLengthPolicy CELLX2 = new FixedLengthPolicy(141);
    public static final FixedLengthPolicy CELLX3 = new FixedLengthPolicy(213);

    public static final FixedLengthPolicy GRID_HEIGHTX2 = new FixedLengthPolicy(50);
    public static final FixedLengthPolicy GRID_HEIGHTX4 = new FixedLengthPolicy(100);

    public static final FixedLengthPolicy TALL_HOMEBURGER_CELL_HEIGHT = new FixedLengthPolicy(61);
    public static final FixedLengthPolicy HOMEBURGER_CELL_HEIGHT = new FixedLengthPolicy(29);

    public static final FixedLengthPolicy MENU_HEIGHT = new FixedLengthPolicy(25);

    /**
     * These products evaluate once at class load to 125, 953 and 149 dips.
     */
    public static final FixedLengthPolicy SYNTH_DEVICE_HEIGHT = new FixedLengthPolicy(25 * 5);
    public static final FixedLengthPolicy SYNTH_DEVICE_DETAIL_WIDTH = new FixedLengthPolicy(119 * 8 + 1);
    public static final FixedLengthPolicy SYNTH_DEVICE_DETAIL_HEIGHT = new FixedLengthPolicy(29 * 5 + 4);

    /**
     * Gaps are plain ints rather than policies, so nothing in this class converts them to pixels.
     */
    public static final int GAP = 3;
    public static final int GAP_MEDIUM = 7;

}
