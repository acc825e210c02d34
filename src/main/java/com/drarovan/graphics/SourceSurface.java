package com.drarovan.graphics;

/**
 * A source surface.
 */
public interface SourceSurface extends Surface {
}
