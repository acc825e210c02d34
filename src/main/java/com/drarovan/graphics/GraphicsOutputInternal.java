package com.drarovan.graphics;

import com.drarovan.graphics.batching.GraphicsCommandBatcher;

import java.util.ArrayList;

/**
 * Internal interface to {@link com.drarovan.graphics.GraphicsOutput} to give accessors to not-user-facing methods.
 */
public interface GraphicsOutputInternal{

        /** Returns the list of batchers managed by this graphics output. Used by {@link com.drarovan.graphics.GraphicsOutput#batch(int)} */
        ArrayList<GraphicsCommandBatcher> getBatchersInternal();
}
