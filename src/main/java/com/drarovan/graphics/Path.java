package com.drarovan.graphics;

/**
 * @brief A series of linear segments and arcs which as a unit can be used for filling, clipping, and the like.
 */
public interface Path
{
    void dispose();
}
