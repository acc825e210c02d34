package com.drarovan.graphics;

/**
 * Three hint-metrics choices; DEFAULT leaves the choice to the font backend.
 */
public enum FontHintMetrics {
    /**
     * Hint metrics in the default manner for the font backend and target device.
     * The default is different for the various font backends.
     */
    DEFAULT,

    /**
     * Do not hint font metrics.
     * The font backends try to be exact rather than modify the rendered glyphs
     * to fit on pixel boundaries.
     * The font metrics may show slight imperfections but the glyphs are more faithful
     * to the font design.
     */
    OFF,

    /**
     * Hint font metrics.
     */
    ON
}
