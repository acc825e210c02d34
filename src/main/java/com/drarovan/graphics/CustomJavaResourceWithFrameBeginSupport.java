/*
 * Lets a custom resource be told when a new frame begins.
 */
package com.drarovan.graphics;

public interface CustomJavaResourceWithFrameBeginSupport {
    void beginFrame();
}
