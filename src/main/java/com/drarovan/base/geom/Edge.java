/*
 * Plain enum of four side constants: LEFT, RIGHT, TOP, BOTTOM.
 */
package com.drarovan.base.geom;

public enum Edge {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
