/*
 * Holds a fixed table that maps each cursor icon name to the hotspot point on that icon; the
 * static initializer fills it once, and getX and getY read it. Each name maps to an immutable
 * Hotspot holding two doubles. register is private and only the initializer calls it, so the map
 * is never written after class initialization. Looking up a name that was not registered throws
 * IllegalArgumentException, so every cursor icon used elsewhere needs an entry here.
 */
package com.drarovan.base.cursor;

import com.drarovan.projects.BaseUtilProject;

import java.util.HashMap;

/**
 * Mapping between mouse cursor icon name and the hotspot coordinates.
 */
public class CursorHotspots {
    /**
     * Immutable x/y pair; values may be fractional, as in 5.5 or 11.5.
     */
    static class Hotspot {
        private final double mX;
        private final double mY;

        Hotspot(final double x, final double y) {
            mX = x;
            mY = y;
        }

        public double getX() {
            return mX;
        }

        public double getY() {
            return mY;
        }
    }

    /**
     * Keyed by icon name. This is a plain HashMap, which relies on class initialization to make
     * its contents visible to all threads before getX or getY run.
     */
    private static final HashMap<String, Hotspot> HOT_SPOTS = new HashMap<>();

    static {
        // Default hotspot
        final double x = 11.5;
        // Shared point (11.5, 10.5) for the group of stretch, drag and slide icons registered
        // further down; changing it moves all of them at once.
        final double y = 10.5;

        register("pointer", 0, 0);
        register("pointer_add", 0, 0);
        register("pointer_subtract", 0, 0);
        register("pointer_adjust_value", 0, 0);
        register("pointer_adjust_value_horizontal", 0, 0);
        register("pointer_adjust_mono_modulation", 0, 0);
        register("pointer_adjust_poly_modulation", 0, 0);

        register("pen_pointer", 5.5, 5.5);
        register("copy", 0, 0);
        register("move", 0, 0);

        register("draggable", 0, 0);
        register("drag_copy", 0, 0);
        register("drop_disallowed", 0, 0);

        register("high_cut", 8, 2);
        register("high_shelf", 9, 5);
        register("low_cut", 8, 2);
        register("low_shelf", 9, 5);
        register("pointer_q", 0, 0);
        register("notch", 9, 5);

        register("knife", 0, 0);
        register("crosshair", 7.5, 7.5);
        register("text", 6.5, 10.0);
        register("hand", 5, 3);
        register("touch", 10.5, 10.5);
        register("magnify", 6, 6);

        register("resize_horizontal", 9.5, 5.5);
        register("resize_vertical", 5, 9);
        register("resize_left_edge", 7.5, 7);
        register("resize_right_edge", 9, 7);
        register("resize_top_edge", 7, 7.5);
        register("resize_bottom_edge", 7, 9);
        register("resize_west_south", 7, 7);
        register("resize_east_north", 7, 7);
        register("splitter_horizontal", 10, 8);
        register("splitter_vertical", 8, 9);
        
        // Some icons put the hotspot away from the top-left corner, for example pencil at (0, 16)
        // and eraser at (0, 14).
        register("pencil", 0, 16);
        register("time_selection", 6.5, 10.0);
        register("eraser", 0.0, 14.0);
        register("fade_in", 8.5, 5.0);
        register("fade_out", 8.5, 5.0);
        register("curvature_in", 4.5, 9.5);
        register("curvature_out", 4.5, 9.5);
        register("curve_drag", 4.5, 9.5);
        register("event_gain", 4.5, 9.5);
        register("follow_link", 7.5, 2.5);

        register("loop_duration", x, y);
        register("extend_left", x, y);
        register("extend_right", x, y);
        register("extend_loop", x, y);
        register("event_stretch_left", x, y);
        register("event_stretch_right", x, y);
        register("marker_drag", x, y);
        register("stretch_edge", x, y);
        register("stretch_left_edge", x, y);
        register("stretch_right_edge", x, y);
        register("sample_stop", x, y);
        register("slide_content", x, y);
        register("slide_boundary", x, y);
        register("warp_slide", x, y);
        register("warp_drag", x, y);
        register("onset_drag", x, y);

        register("comp", 6, 9);
        // Combines the shared x of 11.5 with its own y of 9.
        register("slide_comp", x, 9);
    }

    /**
     * Adds one entry. When assertions are enabled, the assertion rejects a name registered twice;
     * with them off, the later call silently replaces the earlier point.
     */
    private static void register(final String iconName, final double x, final double y) {
        assert BaseUtilProject.nick(!HOT_SPOTS.containsKey(iconName));
        HOT_SPOTS.put(iconName, new Hotspot(x, y));
    }

    /**
     * Return the x-position of the hotspot.
     * @param cursorIconName The cursor icon name that must exist.
     * @return The x-position of the hotspot on the icon.
     */
    public static double getX(final String cursorIconName) {
        final Hotspot hotspot = HOT_SPOTS.get(cursorIconName);
        assert BaseUtilProject.claes(hotspot != null);
        // An unknown name fails here even when assertions are disabled, so the caller gets an
        // exception rather than a default point.
        if (hotspot == null) {
            throw new IllegalArgumentException(cursorIconName + " has no hotspot registered.");
        }
        return hotspot != null ? hotspot.getX() : 0.0;
    }

    /**
     * Return the y-position of the hotspot.
     * @param cursorIconName The cursor icon name that must exist.
     * @return The y-position of the hotspot on the icon.
     */
    public static double getY(final String cursorIconName) {
        final Hotspot hotspot = HOT_SPOTS.get(cursorIconName);
        assert BaseUtilProject.claes(hotspot != null);
        // Same rule as getX: an unregistered name throws.
        if (hotspot == null) {
            throw new IllegalArgumentException(cursorIconName + " has no hotspot registered.");
        }
        return hotspot != null ? hotspot.getY() : 0.0;
    }
}
