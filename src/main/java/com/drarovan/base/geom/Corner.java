/*
 * Names the four corners of a rectangle and groups them into sets for each edge, for all corners
 * and for none.
 */
package com.drarovan.base.geom;

import java.util.EnumSet;

public enum Corner
{
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    ;

    /**
     * Each edge set holds exactly the two corners that lie on that edge.
     */
    public static EnumSet<Corner> TOP_EDGE = EnumSet.of(TOP_LEFT, TOP_RIGHT);
    public static EnumSet<Corner> BOTTOM_EDGE = EnumSet.of(BOTTOM_LEFT, BOTTOM_RIGHT);
    public static EnumSet<Corner> LEFT_EDGE = EnumSet.of(TOP_LEFT, BOTTOM_LEFT);
    public static EnumSet<Corner> RIGHT_EDGE = EnumSet.of(TOP_RIGHT, BOTTOM_RIGHT);
    public static EnumSet<Corner> ALL = EnumSet.allOf(Corner.class);
    public static EnumSet<Corner> NONE = EnumSet.noneOf(Corner.class);
}
